package referral

/** The godchild's status under the name the godchild response uses. */
typealias ReferralGodchildStatus = ReferralStatusDto
