/*
 * Holds everything the My Bets scoreboard cards read, with defaults that leave each part empty or
 * hidden.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import designsystem.backgroundColor
import com.jaldavex.sdk.viewstate.TextViewState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState

/**
 * With all defaults there is no scoreboard, no timer, a hidden date and empty goal scorers, so a
 * default instance draws a blank card.
 */
data class MyBetsScoreboardViewState(
    val scoreboardViewState: ScoreboardViewState = ScoreboardViewState.NoneState,
    val scoreboardTimerViewState: TimerViewState = TimerViewState.NoTimer,
    val eventDate: TextViewState = TextViewState(visible = false),
    val goalScorerViewState: GoalScorerViewState = GoalScorerViewState(),
    val isShareScreen: Boolean = false
) {
    /**
     * Read from the current theme, so it can only be read inside a composable. As a body property,
     * it takes no part in equals, hashCode or copy.
     */
    val backgroundColor: Color
        @Composable get() = MaterialTheme.colors.backgroundColor
}
