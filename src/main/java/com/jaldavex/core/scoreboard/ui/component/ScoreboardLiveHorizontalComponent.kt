/*
 * Lays out a live match as a row: home contestant, score (or a dash when the view state hides it),
 * then away contestant. One goal-scorer animation is remembered for each side, keyed on that
 * side's score. Each side's animation goes to both its contestant cell and the score component, so
 * a name and its score flash together. Both animations are null unless shouldAnimateGoalScorer is
 * set.
 */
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
import app.ui.colors.liveScoreBackground
import app.ui.colors.placeholderTextColor
import com.jaldavex.core.scoreboard.ui.animation.rememberGoalScorerAnimation
import scoreboard.viewstate.ScoreboardViewState

/**
 * The live form of ScoreboardEndedHorizontalComponent: home contestant, "home - away" score, away
 * contestant. When the view state asks for it, a side's name and score flash on its score changes.
 */
@Composable
internal fun ScoreboardLiveHorizontalComponent(
    viewState: ScoreboardViewState.Live.Horizontal,
    modifier: Modifier = Modifier,
) {
    // The remember call runs whatever the flag is. takeIf only turns the result into null when
    // shouldAnimateGoalScorer is false, so the composable call order stays the same when the flag
    // changes.
    val homeGoalScorerAnimation = rememberGoalScorerAnimation(viewState.homeScoreViewState.score)
        .takeIf { viewState.shouldAnimateGoalScorer }
    val awayGoalScorerAnimation = rememberGoalScorerAnimation(viewState.awayScoreViewState.score)
        .takeIf { viewState.shouldAnimateGoalScorer }
    // Both contestant cells take weight 1f, so they split evenly the width left after the score
    // and the two gaps. This keeps the score in the middle of the row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(viewState.scoreAndConstestantSpace.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The home animation is passed as the second argument, positionally.
        ScoreboardContestantComponent(
            viewState = viewState.homeContestantViewState,
            homeGoalScorerAnimation,
            modifier = Modifier.weight(1f),
        )
        // When showScore is false, a placeholder dash replaces the score pill, and neither
        // animation reaches a score component.
        if (viewState.showScore) {
            // The score pill gets the live score background, with corners rounded by the Medium
            // spacing and small padding inside.
            ScoreboardScoreHorizontalComponent(
                homeScoreViewState = viewState.homeScoreViewState,
                awayScoreViewState = viewState.awayScoreViewState,
                homeGoalScorerAnimation,
                awayGoalScorerAnimation,
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.liveScoreBackground,
                        shape = RoundedCornerShape(Spacing.Medium.dp),
                    )
                    .padding(
                        horizontal = ExtendedSpacing.Xsmall.dp,
                        vertical = ExtendedSpacing.Xxsmall.dp,
                    ),
            )
        } else {
            Text(
                text = "-",
                color = MaterialTheme.colors.placeholderTextColor,
                style = Typography.body14Regular(),
            )
        }
        // The away cell gets only the away animation, so it flashes on away score changes alone.
        ScoreboardContestantComponent(
            viewState = viewState.awayContestantViewState,
            awayGoalScorerAnimation,
            modifier = Modifier.weight(1f),
        )
    }
}
