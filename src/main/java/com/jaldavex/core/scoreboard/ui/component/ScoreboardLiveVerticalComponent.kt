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
import kotlin.math.min
import theme.ExtendedSpacing
import scoreboard.viewstate.ScoreboardViewState

/**
 * Only as many period columns as the shorter score list: 3 home and 2 away scores give 2 columns.
 * An index with no period name passes null.
 */
@Composable
internal fun ScoreboardLiveVerticalComponent(
    viewState: ScoreboardViewState.Live.Vertical,
    modifier: Modifier = Modifier
) {
    // The Xxsmall bottom padding is only applied while the total score column is shown; without
    // it, names and period scores sit flush with the bottom of the row.
    val paddingValue = if (viewState.showScore) ExtendedSpacing.Xxsmall.dp else 0.dp
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xsmall.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // The weight gives this column the width left after the score columns are measured, so
        // long names cannot push the scores out of the row.
        Column(
            modifier = Modifier.weight(1f).padding(bottom = paddingValue),
            verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.dp),
            horizontalAlignment = Alignment.Start
        ) {
            ScoreboardContestantComponent(
                viewState = viewState.homeContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth()
            )
            ScoreboardContestantComponent(
                viewState = viewState.awayContestantViewState,
                null,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // Only periods present on both sides are displayed
        val scoreCount = min(
            viewState.homeScoreViewState.scores.size,
            viewState.awayScoreViewState.scores.size
        )
        (0 until scoreCount).forEach { scoreIndex ->
            ScoreboardPeriodScoreComponent(
                period = viewState.periodNames.getOrNull(scoreIndex),
                home = viewState.homeScoreViewState.scores[scoreIndex],
                away = viewState.awayScoreViewState.scores[scoreIndex],
                modifier = Modifier.padding(bottom = paddingValue)
            )
        }

        // The total score column comes last and only when showScore is true.
        if (viewState.showScore) {
            ScoreboardScoreVerticalComponent(
                homeScoreViewState = viewState.homeScoreViewState,
                awayScoreViewState = viewState.awayScoreViewState,
                isLive = true
            )
        }
    }
}
