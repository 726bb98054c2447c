/*
 * Draws one period's column of a scoreboard, centred horizontally: an optional period name, then
 * the home score, then the away score. Each score takes its text, style and colour from its own
 * view state. The spacing between the two scores and the colour of the period name are decided by
 * the home state alone.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.ExtendedSpacing
import app.ui.colors.Typography
import app.ui.colors.periodNameColor
import scoreboard.viewstate.ScoreboardScorePeriodViewState
import period.type.ScoreboardStyle

@Composable
fun ScoreboardPeriodScoreComponent(
    periodName: String?,
    homeScorePeriodViewState: ScoreboardScorePeriodViewState,
    awayScorePeriodViewState: ScoreboardScorePeriodViewState,
    modifier: Modifier = Modifier,
) {
    // The gap between the scores depends only on the home state's style. LightAlt gets the tighter
    // Xxxsmall spacing and every other style gets Xxsmall. Because this when is used as an
    // expression, it must cover every style, so a new style will not compile until it gets a
    // branch here.
    val scoreSpacing =
        when (homeScorePeriodViewState.scoreboardStyle) {
            ScoreboardStyle.LightAlt -> ExtendedSpacing.Xxxsmall.value
            ScoreboardStyle.Light,
            ScoreboardStyle.Full,
            ScoreboardStyle.Compact,
            ScoreboardStyle.Embedded,
            -> ExtendedSpacing.Xxsmall.value
        }
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier,
    ) {
        // When the name is null, neither the label nor its spacer is drawn, so the home score sits
        // at the top of the column.
        if (periodName != null) {
            // A Current period tints its name with the home state's colour, while an Ended period
            // uses the theme's periodNameColor.
            Text(
                text = periodName,
                style = Typography.label10Medium(),
                color =
                    when (homeScorePeriodViewState) {
                        is ScoreboardScorePeriodViewState.Current -> homeScorePeriodViewState.color
                        is ScoreboardScorePeriodViewState.Ended -> MaterialTheme.colors.periodNameColor
                    },
            )
            Spacer(modifier = Modifier.height(ExtendedSpacing.Xxxsmall.value))
        }
        // Home comes first and away second, and each score keeps the colour carried by its own
        // state for both subtypes.
        Text(
            text = homeScorePeriodViewState.score,
            style = homeScorePeriodViewState.textStyle,
            color =
                when (homeScorePeriodViewState) {
                    is ScoreboardScorePeriodViewState.Current -> homeScorePeriodViewState.color
                    is ScoreboardScorePeriodViewState.Ended -> homeScorePeriodViewState.color
                },
        )
        // This gap is the style-dependent spacing chosen above, not the fixed Xxxsmall used under
        // the name.
        Spacer(modifier = Modifier.height(scoreSpacing))
        Text(
            text = awayScorePeriodViewState.score,
            style = awayScorePeriodViewState.textStyle,
            color =
                when (awayScorePeriodViewState) {
                    is ScoreboardScorePeriodViewState.Current -> awayScorePeriodViewState.color
                    is ScoreboardScorePeriodViewState.Ended -> awayScorePeriodViewState.color
                },
        )
    }
}
