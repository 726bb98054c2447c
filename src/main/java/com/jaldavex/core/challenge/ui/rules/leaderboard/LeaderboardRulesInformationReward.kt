package com.jaldavex.core.challenge.ui.rules.leaderboard

/**
 * Groups the reward rows shown for one leaderboard range.
 */
data class LeaderboardRulesInformationReward(
    val range: LeaderboardRange,
    val rewards: List<LeaderboardRulesRewardItemViewState>,
)
