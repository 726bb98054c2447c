package app.deposit

/**
 * What asking for a referral code gives: the user's code, the steps still needed before one is
 * given, or a refusal.
 */
sealed interface ReferralCodeResult {
    data class Code(val code: String) : ReferralCodeResult
    data class Eligible(val requirements: List<ReferralRequirement>) : ReferralCodeResult
    data object NotEligible : ReferralCodeResult
}
