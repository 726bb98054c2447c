package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jaldavex.compose.extensions.withTestTag
import theme.ExtendedSpacing
import designsystem.label10Medium
import scoreboard.viewstate.ScoreboardViewState

/**
 * Pre-live header without contestants: date and hour share one row, and the event name is centred
 * below it.
 */
@Composable
fun ScoreboardPreLiveNoContestantComponent(
    viewState: ScoreboardViewState.PreLive.NoContestant,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date text appears only when its content is visible, but the hour is always
            // drawn, so the row is never empty.
            if (viewState.dateViewState.content.isVisible) {
                Text(
                    text = viewState.dateViewState.content.text as String,
                    modifier = Modifier.withTestTag("ScoreboardDate"),
                    color = viewState.dateTextColor,
                    style = label10Medium
                )
            }
            Text(
                text = viewState.dateViewState.hour,
                modifier = Modifier.withTestTag("ScoreboardHour"),
                color = viewState.dateTextColor,
                style = label10Medium
            )
        }
        // The event name takes its style from the view state, unlike date and hour, which both use
        // label10Medium.
        Text(
            text = viewState.eventName,
            modifier = Modifier.withTestTag("ScoreboardCompetition"),
            color = viewState.eventTextColor,
            style = viewState.textStyle
        )
    }
}
