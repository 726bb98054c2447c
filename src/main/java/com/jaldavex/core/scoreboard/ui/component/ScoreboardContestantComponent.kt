/*
 * Renders one scoreboard contestant as a row holding its logo, its name and, in the vertical
 * layout of a live contestant, a ball marker. The public composable picks a horizontal or vertical
 * arrangement from the view state's layout. Both arrangements delegate the logo to
 * ScoreboardLogoContestantComponent and the name to a shared text composable. The name's colour
 * comes from the view state, except that a live state may take its colour from a supplied goal
 * scorer animation instead. Test tags tell home from away for both logo and name.
 */
package com.jaldavex.core.scoreboard.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.jaldavex.compose.extensions.withTestTag
import com.jaldavex.core.scoreboard.ui.animation.GoalScorerAnimation
import com.jaldavex.sdk.extension.ensureNotNull
import theme.ExtendedSpacing
import app.ui.theme.getTeal
import period.type.ContestantLayout
import period.type.ContestantType
import period.type.ScoreboardStyle2
import androidx.compose.foundation.shape.CircleShape
import scoreboard.viewstate.ScoreboardContestantViewState
import scoreboard.viewstate.ScoreboardContestantViewState.PreLive
import scoreboard.viewstate.ScoreboardContestantViewState.Ended
import scoreboard.viewstate.ScoreboardContestantViewState.Live

@Composable
fun ScoreboardContestantComponent(
    viewState: ScoreboardContestantViewState,
    goalScorerAnimation: GoalScorerAnimation?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(ExtendedSpacing.Xxsmall.value),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the horizontal layout receives the goal scorer animation; the vertical one passes
        // null, so its name colour always falls back to the view state's colour.
        when (viewState.style) {
            ContestantLayout.Horizontal -> HorizontalContestantComponent(viewState, goalScorerAnimation)
            ContestantLayout.Vertical -> VerticalContestantComponent(viewState)
        }
    }
}

@Composable
private fun RowScope.HorizontalContestantComponent(
    viewState: ScoreboardContestantViewState,
    goalScorerAnimation: GoalScorerAnimation?,
) {
    // Away puts its logo before the name and home puts it after, mirroring each other, with name
    // alignment (home end, away start) following the same mirror. The Spacer is itself a child of
    // the spacedBy row, so the gap between logo and name totals three Xxsmall steps: spacing,
    // spacer width, spacing.
    if (viewState.type == ContestantType.Away) {
        ScoreboardLogoContestantComponent(
            viewState = viewState.logoViewState,
            modifier = Modifier.withTestTag("ScoreboardAwayLogo"),
        )
        Spacer(modifier = Modifier.width(ExtendedSpacing.Xxsmall.value))
    }
    // weight(1f) gives the name all width left after the logo and spacer, so a long name is
    // truncated with an ellipsis rather than pushing the logo out of the row.
    ContestantComponent(
        viewState = viewState,
        modifier = Modifier
            .weight(1f)
            .withTestTag(
                when (viewState.type) {
                    ContestantType.Home -> "ScoreboardHomeContestant"
                    ContestantType.Away -> "ScoreboardAwayContestant"
                },
            ),
        goalScorerAnimation = goalScorerAnimation,
        align = when (viewState.type) {
            ContestantType.Home -> TextAlign.End
            ContestantType.Away -> TextAlign.Start
        },
        maxLines = 2,
    )
    if (viewState.type == ContestantType.Home) {
        Spacer(modifier = Modifier.width(ExtendedSpacing.Xxsmall.value))
        ScoreboardLogoContestantComponent(
            viewState = viewState.logoViewState,
            modifier = Modifier.withTestTag("ScoreboardHomeLogo"),
        )
    }
}

@Composable
private fun RowScope.VerticalContestantComponent(viewState: ScoreboardContestantViewState) {
    ScoreboardLogoContestantComponent(
        viewState = viewState.logoViewState,
        modifier = Modifier.withTestTag(
            when (viewState.type) {
                ContestantType.Home -> "ScoreboardHomeLogo"
                ContestantType.Away -> "ScoreboardAwayLogo"
            },
        ),
    )
    // In the vertical layout the name is always start-aligned, limited to one line and never
    // animated.
    ContestantComponent(
        viewState = viewState,
        modifier = Modifier
            .weight(1f)
            .withTestTag(
                when (viewState.type) {
                    ContestantType.Home -> "ScoreboardHomeContestant"
                    ContestantType.Away -> "ScoreboardAwayContestant"
                },
            ),
        goalScorerAnimation = null,
        align = TextAlign.Start,
        maxLines = 1,
    )
    // Only a Live contestant whose displayBall flag is set gets the ball marker after its name.
    when (viewState) {
        is Live -> {
            if (viewState.displayBall) BallComponent(modifier = Modifier.padding(start = ExtendedSpacing.Xsmall.value))
        }
        is PreLive, is Ended -> ensureNotNull()
    }
}

@Composable
private fun ContestantComponent(
    viewState: ScoreboardContestantViewState,
    align: TextAlign,
    maxLines: Int,
    goalScorerAnimation: GoalScorerAnimation?,
    modifier: Modifier = Modifier,
) {
    // With softWrap false the text does not break lines on its own, so the maxLines limit only
    // matters for explicit line breaks in the name; overflow past the width is shown as an
    // ellipsis.
    Text(
        text = viewState.name,
        modifier = modifier,
        color = when (viewState) {
            is Live -> {
                when (viewState.scoreboardStyle) {
                    // For Light and for Full, Compact and Embedded the animated colour wins
                    // whenever an animation with an animatable is present; LightAlt always uses
                    // the static colour.
                    ScoreboardStyle2.Light -> goalScorerAnimation?.colorAnimatable?.value ?: viewState.color
                    ScoreboardStyle2.LightAlt -> viewState.color
                    ScoreboardStyle2.Full, ScoreboardStyle2.Compact, ScoreboardStyle2.Embedded -> goalScorerAnimation?.colorAnimatable?.value ?: viewState.color
                }
            }
            is PreLive -> viewState.color
            is Ended -> viewState.color
        },
        textAlign = align,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = maxLines,
        style = viewState.textStyle,
    )
}

@Composable
private fun BallComponent(modifier: Modifier = Modifier) {
    // A filled teal circle whose diameter equals the Xsmall spacing, the same amount used as its
    // start padding at the call site.
    Surface(
        modifier = modifier.size(ExtendedSpacing.Xsmall.value),
        shape = CircleShape,
        color = MaterialTheme.colors.getTeal(),
    ) {}
}
