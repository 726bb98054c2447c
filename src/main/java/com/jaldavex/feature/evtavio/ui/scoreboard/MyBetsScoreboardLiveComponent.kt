/*
 * Draws the live scoreboard card for a bet with SurroundingBox: the event timer goes in the
 * surrounded slot, and a column with the score and goal scorers goes in the main content. Every
 * part reads from one MyBetsScoreboardViewState, so the timer, score and scorers always come from
 * the same snapshot.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jaldavex.compose.surroundingbox.BorderStyle
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.SurroundingBox
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import theme.borderColor

/**
 * Internal to the module. The caller's modifier gets full width, background and padding added
 * before the box draws its border.
 */
@Composable
internal fun MyBetsScoreboardLiveComponent(
    viewState: MyBetsScoreboardViewState,
    modifier: Modifier = Modifier
) {
    // Both circle edges are hidden, so only the solid 1 dp rounded line shows. Background comes
    // before the padding calls, so its colour also fills the padded area.
    SurroundingBox(
        borderViewState = BorderViewState.Solid(
            width = 1.dp,
            cornerRadius = Spacing.Medium.dp,
            leftCircleEdgeViewState = BorderStyle.Hidden,
            rightCircleEdgeViewState = BorderStyle.Hidden,
            color = MaterialTheme.colors.borderColor
        ),
        modifier = modifier
            .fillMaxWidth()
            .background(viewState.backgroundColor)
            .padding(horizontal = ExtendedSpacing.Small.dp)
            .padding(
                top = ExtendedSpacing.Xsmall.dp,
                bottom = ExtendedSpacing.Medium.dp
            ),
        surroundedContent = {
            MyBetsScoreboardEventTimerComponent(
                viewState = viewState,
                modifier = Modifier
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(ExtendedSpacing.Xsmall.dp)
            ) {
                // Only the nested scoreboard state is passed down. The timer and date fields are
                // read elsewhere.
                ScoreboardComponent(
                    viewState = viewState.scoreboardViewState
                )
                // Placed second in the Column, so the scorers appear beneath the score with a
                // small gap above them.
                MyBetsScoreboardGoalScorersComponent(
                    viewState = viewState.goalScorerViewState,
                    modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp)
                )
            }
        }
    )
}
