package model

/**
 * The rules of a leaderboard: editorial conditions and bet conditions. A null field hides its row.
 */
data class LeaderboardDetails(
    val betType: String?,
    val conditionRewards: List<LeaderboardConditionReward>?,
    val event: String?,
    val maximumReward: String?,
    val minimumOdds: Double?,
    val minimumSelection: Int?,
    val minimumStake: Double?,
    val rules: String?,
    val boostedOdds: String? = null,
)
