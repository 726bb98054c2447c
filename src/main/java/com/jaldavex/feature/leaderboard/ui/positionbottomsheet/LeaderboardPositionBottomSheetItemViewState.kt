/*
 * Pairs one row's rank view state with whether the bottom sheet draws a divider above that row.
 */
package com.jaldavex.feature.leaderboard.ui.positionbottomsheet

import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankViewState

data class LeaderboardPositionBottomSheetItemViewState(
    val rankingViewState: LeaderboardRankViewState,
    val isTopDividerVisible: Boolean
)
