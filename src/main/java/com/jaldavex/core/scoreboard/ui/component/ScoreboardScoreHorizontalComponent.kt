/*
 * Draws the home and away scores in a row, joined by a " - " separator. Goal-scorer animations can
 * animate either score. When an animation is present, its color and scale values replace the
 * score's static text color and the default scale of 1f. The separator uses the winner's text
 * color when a winner state is passed, and the home color otherwise.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.scoreboard.ui.animation.GoalScorerAnimation
import scoreboard.viewstate.ScoreboardScoreViewState

@Composable
fun ScoreboardScoreHorizontalComponent(
    homeScoreViewState: ScoreboardScoreViewState.Single,
    awayScoreViewState: ScoreboardScoreViewState.Single,
    homeGoalScorerAnimation: GoalScorerAnimation?,
    awayGoalScorerAnimation: GoalScorerAnimation?,
    modifier: Modifier = Modifier,
    winnerScoreViewState: ScoreboardScoreViewState.Single? = null
) {
    Row(
        modifier = modifier.withTestTag("ScoreboardScore"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The animatable's value is read during composition, so the home score recomposes as the
        // color changes. When there is no animation this is null, and the static textColor is
        // used.
        val homeScoreColor = homeGoalScorerAnimation?.colorAnimatable?.value
        Text(
            text = homeScoreViewState.score,
            modifier = Modifier.graphicsLayer {
                // The scale is read inside the graphicsLayer block, so changes only redraw the
                // layer and do not recompose the Text. For example, a value of 1.2f draws the
                // score 20% larger around its center without changing the row's layout.
                val scale = homeGoalScorerAnimation?.scaleAnimatable?.value ?: 1f
                scaleX = scale
                scaleY = scale
            },
            color = homeScoreColor ?: homeScoreViewState.textColor,
            style = homeScoreViewState.textStyle,
            maxLines = 1
        )
        // The winner state is used only for its color, so the separator matches the winner's color
        // when one is given.
        val scoresSeparatorColor = winnerScoreViewState?.textColor
        Text(
            text = " - ",
            color = scoresSeparatorColor ?: homeScoreViewState.textColor,
            style = homeScoreViewState.textStyle,
            maxLines = 1
        )
        // The away score mirrors the home score, each side using its own animation and view state.
        val awayScoreColor = awayGoalScorerAnimation?.colorAnimatable?.value
        Text(
            text = awayScoreViewState.score,
            modifier = Modifier.graphicsLayer {
                val scale = awayGoalScorerAnimation?.scaleAnimatable?.value ?: 1f
                scaleX = scale
                scaleY = scale
            },
            color = awayScoreColor ?: awayScoreViewState.textColor,
            style = awayScoreViewState.textStyle,
            maxLines = 1
        )
    }
}
