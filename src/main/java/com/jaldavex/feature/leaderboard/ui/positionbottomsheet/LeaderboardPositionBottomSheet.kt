/*
 * Draws the position bottom sheet as one vertical column. Each item becomes a
 * LeaderboardRankComponent in list order, and a divider may sit above it.
 */
package com.jaldavex.feature.leaderboard.ui.positionbottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.colors.dividerColor
import com.jaldavex.feature.leaderboard.ui.list.LeaderboardRankComponent

@Composable
fun LeaderboardPositionBottomSheetContent(viewState: LeaderboardPositionBottomSheetViewState, modifier: Modifier = Modifier) {
    Column(modifier) {
        viewState.itemsViewStates.forEach {
            // Each item sets its own divider flag, so the caller decides where separators fall. An
            // empty item list draws an empty column.
            if (it.isTopDividerVisible) {
                Divider(color = MaterialTheme.colors.dividerColor)
            }
            LeaderboardRankComponent(viewState = it.rankingViewState)
        }
    }
}
