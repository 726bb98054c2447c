/*
 * Holds the sheet's rows in display order and defaults to an empty list.
 */
package com.jaldavex.feature.leaderboard.ui.positionbottomsheet

data class LeaderboardPositionBottomSheetViewState(
    val itemsViewStates: List<LeaderboardPositionBottomSheetItemViewState> = listOf()
)
