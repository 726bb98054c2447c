/*
 * Draws a challenge progress row: an optional localized pending caption, then one equal-width
 * segment per unit of maximumProgression. Completed units fill from a float progression value.
 * Pending units directly after them draw full with a blinking alpha, and the rest stay empty. The
 * first composition shows the state value directly. A one-shot effect then switches to animation,
 * so later progression changes tween over one second and then invoke onProgressionFinished.
 */
package com.jaldavex.core.challenge.ui.progressbar

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import labels.ChallengeLabels
import localization.localizedString
import theme.CornerRadius
import theme.Spacing
import app.ui.colors.Typography
import theme.progressIndicatorColor

/**
 * Challenge progression bar
 *
 * @param viewState View state for the bar
 * @param onProgressionFinished Callback triggered when the progression animation is finished
 */
@Composable
fun ChallengeProgressionBar(
    viewState: ChallengeProgressionBarViewState,
    onProgressionFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The row has a fixed 20dp height, with the caption and segments vertically centered and
    // separated by an extra-small gap.
    Row(
        modifier = modifier.height(20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.dp)
    ) {
        if (viewState.isPendingLabelVisible) {
            Text(
                text = localizedString(ChallengeLabels, "En cours..."),
                color = viewState.specs.type.pendingTextColor,
                style = Typography.caption12Medium()
            )
        }
        // Called as a RowScope extension so each segment can use weight and share the width left
        // after the caption.
        ChallengeProgressionBarIndicators(viewState, onProgressionFinished)
    }
}

@Composable
private fun RowScope.ChallengeProgressionBarIndicators(
    viewState: ChallengeProgressionBarViewState,
    onProgressionFinished: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts false so the first frame uses the raw progression. Once it is true,
    // animateFloatAsState starts at the current target, so nothing animates until progression
    // changes.
    var isAnimated by remember { mutableStateOf(false) }
    val progression = if (isAnimated) animateFloatAsState(
        targetValue = viewState.progression.toFloat(),
        animationSpec = tween(
            durationMillis = 1000,
            easing = CubicBezierEasing(a = 0.7f, b = 0.0f, c = 0.35f, d = 1f)
        ),
        label = "progression_animation",
        finishedListener = { onProgressionFinished() },
    ).value else viewState.progression.toFloat()

    // Blinking alpha applied to the pending segments
    val pendingProgressAlpha = if (viewState.pendingProgression > 0) {
        // Alpha goes from 0 to 1 over 600ms and back, repeating forever, only while there are
        // pending units; otherwise pending alpha stays 0.
        val infiniteTransition = rememberInfiniteTransition(label = "pending_alpha_infinite_transition")
        infiniteTransition.animateFloat(
            initialValue = 0F,
            targetValue = 1F,
            animationSpec = infiniteRepeatable(
                animation = tween(600),
                repeatMode = RepeatMode.Reverse,
            ),
            label = "pending_alpha_infinite_animation",
        ).value
    } else {
        0f
    }

    // Draws one segment per unit, so a maximumProgression of zero or less draws none. Example:
    // progression 2, pending 1 and max 4 give full, full, pending, empty.
    for (i in 0 until viewState.maximumProgression) {
        val isPending =
            i < viewState.progression + viewState.pendingProgression
                    &&
                    viewState.progression <= i
        // Progress is the progression minus the segment index, so at 1.5 mid-animation segment 1
        // is half full. Values above 1 are clamped by the indicator to a full bar.
        LinearProgressIndicator(
            progress = if (isPending) 1f else if (progression <= i) 0f else progression - i,
            modifier = modifier
                .clip(RoundedCornerShape(CornerRadius.Small.dp))
                .height(12.dp)
                .weight(1f),
            color = MaterialTheme.colors.progressIndicatorColor.copy(
                alpha = if (isPending) pendingProgressAlpha else 1f
            ),
            backgroundColor = viewState.specs.type.backgroundColor,
        )
    }

    // Runs once after the first composition and enables animation for later progression changes.
    LaunchedEffect(Unit) {
        isAnimated = true
    }
}
