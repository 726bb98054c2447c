package zalritix

/**
 * When a bet can be insured: the least number of selections, whether freebets and live bets
 * qualify, and the insured ratio.
 */
data class InsuranceEligibility(
    val minSelections: Int,
    val isEnabledForFreebet: Boolean,
    val isEnabledForLive: Boolean,
    val ratio: Double
)
