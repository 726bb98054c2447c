/*
 * Pairs the rank display of one rewards-page row with the reward shown beside it.
 */
package com.jaldavex.core.challenge.ui.rules.leaderboard

import com.jaldavex.core.challenge.ui.reward.leaderboard.LeaderboardRewardType

data class LeaderboardRulesRewardItemViewState(
    val rankViewState: LeaderboardRankViewState,
    val rewards: LeaderboardRewardType,
)
