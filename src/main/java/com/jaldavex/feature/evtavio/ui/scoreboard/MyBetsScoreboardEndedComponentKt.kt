/*
 * Draws the scoreboard of a finished event on a bet card. It is a bordered box whose surrounded
 * slot holds the event date and whose content is the scoreboard followed by the goal scorers row.
 * The box background comes from the view state. The border is a 1dp solid line in the scoreboard
 * border colour, with Medium corner radius and both circle edges hidden.
 */
package com.jaldavex.feature.evtavio.ui.scoreboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ExtendedSpacing
import theme.BaseSpacing as Spacing
import app.ui.colors.caption12Medium
import app.ui.colors.scoreboardBorderColor
import app.ui.colors.scoreboardTextColor
import com.jaldavex.compose.surroundingbox.BorderStyle
import com.jaldavex.compose.surroundingbox.BorderViewState
import com.jaldavex.compose.surroundingbox.SurroundingBox
import com.jaldavex.core.scoreboard.ui.component.ScoreboardComponent

@Composable
fun MyBetsScoreboardEndedComponent(
    viewState: MyBetsScoreboardViewState,
    modifier: Modifier = Modifier,
) {
    // background is applied before the paddings, so the padded margin shares the view state's
    // background colour.
    SurroundingBox(
        borderViewState = BorderViewState.Solid(
            width = 1.dp,
            cornerRadius = Spacing.Medium.dp,
            leftCircleEdgeViewState = BorderStyle.Hidden,
            rightCircleEdgeViewState = BorderStyle.Hidden,
            color = MaterialTheme.colors.scoreboardBorderColor,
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
            val date = viewState.eventDate.text
            Text(
                text = date.toString(),
                modifier = Modifier.padding(ExtendedSpacing.Xsmall.dp),
                color = MaterialTheme.colors.scoreboardTextColor,
                style = caption12Medium
            )
        },
        content = {
            Column(
                modifier = Modifier.padding(ExtendedSpacing.Xsmall.dp)
            ) {
                // The view state's scoreboardViewState is handed to ScoreboardComponent unchanged.
                ScoreboardComponent(viewState.scoreboardViewState)
                // Goal scorers sit under the scoreboard with an Xsmall gap; their own flags decide
                // whether anything shows.
                MyBetsScoreboardGoalScorersComponent(
                    viewState = viewState.goalScorerViewState,
                    modifier = Modifier.padding(top = ExtendedSpacing.Xsmall.dp)
                )
            }
        }
    )
}
