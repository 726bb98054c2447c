package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.Typography
import app.ui.colors.placeholderTextColor
import scoreboard.viewstate.ScoreboardViewState

@Composable
internal fun ScoreboardEndedHorizontalComponent(
    viewState: ScoreboardViewState.Ended.Horizontal,
    modifier: Modifier = Modifier,
) {
    // The gap between the home contestant, the middle slot and the away contestant comes from the
    // view state, not a fixed spacing.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(viewState.scoreAndContestantSpace.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both contestants take weight 1f, so they split the width left by the middle slot equally
        // and keep it centered.
        ScoreboardContestantComponent(
            viewState = viewState.homeContestantViewState,
            null,
            modifier = Modifier.weight(1f),
        )
        if (viewState.showScore) {
            // The background is applied before the padding, so the rounded shape covers the padded
            // area around the score.
            val scoreModifier = Modifier
                .background(
                    color = viewState.scoreBgColor,
                    shape = RoundedCornerShape(Spacing.Medium.dp),
                )
                .padding(
                    horizontal = ExtendedSpacing.Xsmall.dp,
                    vertical = ExtendedSpacing.Xxsmall.dp,
                )

            ScoreboardScoreHorizontalComponent(
                homeViewState = viewState.homeScoreViewState,
                awayViewState = viewState.awayScoreViewState,
                null,
                null,
                modifier = scoreModifier,
                winner = viewState.winnerScoreViewState,
            )
        } else {
            // Placeholder shown when no score is available
            Text(
                text = "-",
                color = MaterialTheme.colors.placeholderTextColor,
                style = Typography.body14Regular(),
            )
        }
        // Mirrors the home contestant. Matching weights keep the two sides symmetric.
        ScoreboardContestantComponent(
            viewState = viewState.awayContestantViewState,
            null,
            modifier = Modifier.weight(1f),
        )
    }
}
