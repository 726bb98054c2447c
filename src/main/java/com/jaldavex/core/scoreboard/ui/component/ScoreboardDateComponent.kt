/*
 * Renders the kickoff information for a scoreboard as a centered column: an optional date line,
 * the hour line, and an optional first-leg line. All three lines use one text color, and that
 * color is chosen from the scoreboard style before any line is drawn.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.colors.Typography
import app.ui.colors.primaryTextColor
import app.ui.colors.secondaryTextColor
import com.jaldavex.compose.extensions.withTestTag
import period.type.ScoreboardStyle
import scoreboard.viewstate.ScoreboardDateViewState

@Composable
internal fun ScoreboardDateComponent(
    viewState: ScoreboardDateViewState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Light, LightAlt and Full get the primary text color, while Embedded and Compact get the
        // secondary one. Since this `when` is used as a value and has no else branch, adding a new
        // style value requires adding it here.
        val color = when (viewState.scoreboardStyle) {
            ScoreboardStyle.Light,
            ScoreboardStyle.LightAlt,
            ScoreboardStyle.Full,
            -> MaterialTheme.colors.primaryTextColor

            ScoreboardStyle.Embedded,
            ScoreboardStyle.Compact,
            -> MaterialTheme.colors.secondaryTextColor
        }

        // The date row is skipped entirely when not visible, so the hour moves up to the top of
        // the column.
        if (viewState.date.visible) {
            Text(
                text = viewState.date.data,
                modifier = Modifier.withTestTag("ScoreboardDate"),
                color = color,
                style = Typography.label10Medium(),
            )
        }
        // The hour has no visibility flag and is always drawn. It uses a larger caption style than
        // the two optional label lines.
        Text(
            text = viewState.hour,
            modifier = Modifier.withTestTag("ScoreboardHour"),
            color = color,
            style = Typography.caption12Regular(),
        )
        if (viewState.firstLeg.visible) {
            Text(
                text = viewState.firstLeg.data,
                modifier = Modifier.withTestTag("ScoreboardFirstLeg"),
                color = color,
                style = Typography.label10Medium(),
            )
        }
    }
}
