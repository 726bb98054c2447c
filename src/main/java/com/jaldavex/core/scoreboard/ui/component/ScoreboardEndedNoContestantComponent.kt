/*
 * Shows a finished event that has no contestants as one centered line of its event name. The text
 * color is taken directly from the view state instead of the theme.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.colors.Typography
import scoreboard.viewstate.ScoreboardViewState

@Composable
internal fun ScoreboardEndedNoContestantComponent(
    viewState: ScoreboardViewState.Ended.NoContestant,
    modifier: Modifier = Modifier,
) {
    Text(
        text = viewState.eventName,
        modifier = modifier,
        color = viewState.textColor,
        style = Typography.body14Medium(),
        textAlign = TextAlign.Center,
    )
}
