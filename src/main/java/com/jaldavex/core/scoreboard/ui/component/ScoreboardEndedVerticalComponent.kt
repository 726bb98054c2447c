package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import scoreboard.viewstate.ScoreboardViewState

@Composable
internal fun ScoreboardEndedVerticalComponent(
    viewState: ScoreboardViewState.Ended.Vertical,
    modifier: Modifier = Modifier,
) {
    // Children sit on the bottom edge of the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        // When the total score is shown, contestants and periods get this bottom padding, which
        // raises them by Xxsmall relative to the total score column.
        val extraSpace = if (viewState.showScore) ExtendedSpacing.Xxsmall.dp else 0.dp
        // Weight 1f gives the contestants all the width not taken by the period and total score
        // columns.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(bottom = extraSpace),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ScoreboardContestantComponent(
                viewState = viewState.homeContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth(),
            )

            ScoreboardContestantComponent(
                viewState = viewState.awayContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // Only periods present on both sides are displayed
        val minCountPeriod = minOf(
            viewState.homeScoreViewState.periodScores.size,
            viewState.awayScoreViewState.periodScores.size,
        )

        // For example, if home has 3 period scores and away has 2, periods 0 and 1 are drawn.
        // periodNames must hold at least that many entries, or elementAt throws.
        for (i in 0 until minCountPeriod) {
            ScoreboardPeriodScoreComponent(
                label = viewState.periodNames.elementAt(i),
                score1 = viewState.homeScoreViewState.periodScores[i],
                score2 = viewState.awayScoreViewState.periodScores[i],
                Modifier.padding(bottom = extraSpace)
            )
        }

        if (viewState.showScore) {
            ScoreboardScoreVerticalComponent(
                homeViewState = viewState.homeScoreViewState,
                awayViewState = viewState.awayScoreViewState,
                false,
            )
        }
    }
}
