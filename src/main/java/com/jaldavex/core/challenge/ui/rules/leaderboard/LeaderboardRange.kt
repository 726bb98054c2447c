package com.jaldavex.core.challenge.ui.rules.leaderboard

/**
 * The ranks a leaderboard reward covers, from [from] to [to].
 */
data class LeaderboardRange(
    val from: Int,
    val to: Int,
)
