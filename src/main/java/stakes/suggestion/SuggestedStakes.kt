package stakes.suggestion

/**
 * The three stake amounts offered as quick picks on the streaming bet slip, lowest first
 * (StakeRangeMapper builds them from the minimum stake; the slip reads first, second and third).
 */
data class SuggestedStakes(
    val first: Int,
    val second: Int,
    val third: Int,
)
