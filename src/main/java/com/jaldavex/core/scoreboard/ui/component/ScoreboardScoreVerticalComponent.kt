/*
 * Draws a small vertical score pill with the home score above the away score. The isLive flag sets
 * the pill background, and it also decides whether the score text uses the shared live text color
 * or the color from each period view state. The text style always comes from the view state.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.liveScoreBackground
import app.ui.colors.liveScoreTextColor
import app.ui.colors.preLiveScoreBackground
import com.jaldavex.compose.extensions.withTestTag
import scoreboard.viewstate.ScoreboardScoreViewState

@Composable
fun ScoreboardScoreVerticalComponent(
    homeScoreViewState: ScoreboardScoreViewState.Period,
    awayScoreViewState: ScoreboardScoreViewState.Period,
    isLive: Boolean,
    modifier: Modifier = Modifier,
) {
    // Live matches get the live background, and any other state gets the pre-live background.
    val scoreBackgroundColor = if (isLive) {
        MaterialTheme.colors.liveScoreBackground
    } else {
        MaterialTheme.colors.preLiveScoreBackground
    }

    // The background is applied before the padding, so the rounded colored shape covers the padded
    // area and the two scores sit inside it, separated by the same small gap.
    Column(
        modifier = modifier
            .background(
                color = scoreBackgroundColor,
                shape = RoundedCornerShape(Spacing.Medium.value),
            )
            .padding(ExtendedSpacing.Xxsmall.value)
            .withTestTag("ScoreboardScore"),
        verticalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // When the match is live, the theme color replaces the view state's color so both scores
        // contrast with the live background; the away score below follows the same rule.
        val homeScoreColor = if (isLive) {
            MaterialTheme.colors.liveScoreTextColor
        } else {
            homeScoreViewState.scoreTextColor
        }

        Text(
            text = homeScoreViewState.score,
            color = homeScoreColor,
            style = homeScoreViewState.textStyle,
        )

        val awayScoreColor = if (isLive) {
            MaterialTheme.colors.liveScoreTextColor
        } else {
            awayScoreViewState.scoreTextColor
        }

        Text(
            text = awayScoreViewState.score,
            color = awayScoreColor,
            style = awayScoreViewState.textStyle,
        )
    }
}
