/*
 * Immutable holder of three int values and one boolean that describe a single eligibility rule
 * row. equals, hashCode and toString all cover the same four fields, so two states are equal
 * exactly when every field matches.
 */
package com.jaldavex.feature.referral.ui.referral;

public final class ReferralEligibilityRuleViewState {

    private final int statusIcon;
    private final boolean isStatusIconPositive;
    private final int title;
    private final int subtitle;

    public ReferralEligibilityRuleViewState(
            int statusIcon,
            boolean isStatusIconPositive,
            int title,
            int subtitle
    ) {
        this.statusIcon = statusIcon;
        this.isStatusIconPositive = isStatusIconPositive;
        this.title = title;
        this.subtitle = subtitle;
    }

    public final int getStatusIcon() { return statusIcon; }

    public final boolean isStatusIconPositive() { return isStatusIconPositive; }

    public final int getSubtitle() { return subtitle; }

    public final int getTitle() { return title; }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test also rejects null, so equals(null) returns false without reaching
        // the cast.
        if (!(o instanceof ReferralEligibilityRuleViewState)) return false;
        ReferralEligibilityRuleViewState other = (ReferralEligibilityRuleViewState)o;
        if (this.statusIcon != other.statusIcon) return false;
        if (this.isStatusIconPositive != other.isStatusIconPositive) return false;
        if (this.title != other.title) return false;
        return this.subtitle == other.subtitle;
    }

    @Override
    public int hashCode() {
        // Folds the four fields with a 31 multiplier in declaration order; with every int 0 and
        // the flag false, Boolean.hashCode gives 1237, then 1237*31 = 38347, then 38347*31 =
        // 1188757.
        int result = Integer.hashCode(this.statusIcon);
        result = result * 31 + Boolean.hashCode(this.isStatusIconPositive);
        result = result * 31 + Integer.hashCode(this.title);
        result = result * 31 + Integer.hashCode(this.subtitle);
        return result;
    }


    /**
     * Lists every field, so a logged state shows which value differs from another.
     */
    @Override
    public String toString() { return "ReferralEligibilityRuleViewState(statusIcon=" + this.statusIcon + ", isStatusIconPositive=" + this.isStatusIconPositive + ", title=" + this.title + ", subtitle=" + this.subtitle + ")"; }
}
