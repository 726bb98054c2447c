/*
 * Stacks the match timer above the scoreboard, centred in a column, followed by a gap of
 * ExtendedSpacing.Medium. The caller's modifier, which carries background, padding and
 * constraints, goes on the column only.
 */
package com.jaldavex.pelladex.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import com.jaldavex.core.scoreboard.ui.component.ScoreboardTimerComponent
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState

@Composable
internal fun BetBuilderScoreboardComponent(
    modifier: Modifier = Modifier,
    scoreboardViewState: ScoreboardViewState,
    timerViewState: TimerViewState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScoreboardTimerComponent(timerViewState)
        // The scoreboard gets a fresh fillMaxWidth modifier, so it spans the padded width without
        // taking the caller's constraints again.
        ScoreboardComponent(scoreboardViewState, modifier = Modifier.fillMaxWidth())
        // The spacer is inside the column, so the bottom gap takes the column's background colour.
        Spacer(modifier = Modifier.height(ExtendedSpacing.Medium.dp))
    }
}
