/*
 * Returns the rule of the first requirement, in list order, whose status needs action. It returns
 * null for an empty list or when no requirement matches.
 */
package com.jaldavex.feature.referral.domain.usecase

import com.jaldavex.sdk.extension.isTrue
import app.deposit.ReferralRequirement
import app.deposit.VerificationStep

class ReferralRequirementResolver {

    fun findFirstRequirement(requirements: List<ReferralRequirement>): VerificationStep? {
        return requirements
            .firstOrNull { it.status.needsAction.isTrue() }
            ?.rule
    }
}
