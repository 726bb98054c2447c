/*
 * Wraps the row's rank type, which defaults to LeaderboardRankType.DEFAULT when none is given.
 */
package com.jaldavex.feature.leaderboard.ui.list

data class LeaderboardRankSpecs(
    val type: LeaderboardRankType = LeaderboardRankType.DEFAULT
)
