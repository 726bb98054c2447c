/*
 * Holds what one combi card needs to render: its identity and index label, scoreboard and timer
 * state, selections with odds, and layout flags. The background colour and separator strength are
 * derived from isLive on each read. Their getters are @Composable because they read MaterialTheme,
 * so they can only be read inside a composable.
 */
package com.jaldavex.feature.velvaro.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.colors.defaultBackground
import app.ui.colors.liveBackground
import com.jaldavex.tactics.separators.SeparatorType
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState

data class VelvaRoViewState(
    val eventId: Long,
    val itemIndex: String,
    val scoreboardViewState: ScoreboardViewState,
    val timerViewState: TimerViewState,
    val selectionsViewState: VelvaRoSelectionsViewState,
    val isFromMatchPage: Boolean,
    val hasTwoSelections: Boolean,
    val isLive: Boolean
) {
    val backgroundColor: Color
        @Composable
        get() = if (isLive) MaterialTheme.colors.liveBackground else MaterialTheme.colors.defaultBackground

    val separatorType: SeparatorType
        @Composable
        get() = if (isLive) {
            SeparatorType.STRONG
        } else {
            SeparatorType.SOFT
        }
}
