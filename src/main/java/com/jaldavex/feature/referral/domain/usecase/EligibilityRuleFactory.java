/*
 * Supplies ReferralRequirementResolver objects to Dagger through one shared factory singleton; get
 * and createEligibilityRule both construct a new resolver on every call, so nothing is cached.
 */
package com.jaldavex.feature.referral.domain.usecase;

public final class EligibilityRuleFactory implements dagger.internal.Factory {
    public static final EligibilityRuleFactory INSTANCE = new EligibilityRuleFactory();

    private EligibilityRuleFactory() {}

    @Override
    public ReferralRequirementResolver get() { return createEligibilityRule(); }

    public static final EligibilityRuleFactory getInstance() { return INSTANCE; }

    public static final ReferralRequirementResolver createEligibilityRule() {
        return new ReferralRequirementResolver();
    }
}
