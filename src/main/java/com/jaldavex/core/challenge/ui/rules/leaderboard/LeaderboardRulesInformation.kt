/*
 * Leaderboard rules input: epoch-millisecond start and end, optional conditions shown only when
 * non-null, and ranked rewards.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

data class LeaderboardRulesInformation(
    val startDateTime: Long,
    val endDateTime: Long,
    val rules: String?,
    val event: String?,
    val betType: String?,
    val maximumReward: String?,
    val minimumOdds: Double?,
    val minimumStake: Double?,
    val minimumSelection: Int?,
    val rewardsWithRank: List<LeaderboardRulesInformationReward>,
)
