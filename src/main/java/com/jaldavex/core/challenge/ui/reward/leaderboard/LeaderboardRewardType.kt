package com.jaldavex.core.challenge.ui.reward.leaderboard

/**
 * The rewards of a leaderboard rank, in display order (gifts before freebets).
 */
data class LeaderboardRewardType(val items: List<RewardItem>)
