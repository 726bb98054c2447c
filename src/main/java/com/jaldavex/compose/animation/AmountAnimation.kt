/*
 * Animates a number counting up from zero. Each new value resets a float progress to 0, then
 * animates it to 1, and the content receives progress times value.
 */
package com.jaldavex.compose.animation

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.snap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.animation.core.animateFloatAsState

@Composable
fun AmountAnimation(
    value: Double,
    animationSpec: AnimationSpec<Float>,
    content: @Composable (value: Double) -> Unit,
) {
    // Keyed on value, so every new value gets a fresh state at 0f and the count restarts from
    // zero.
    var targetProgress by remember(value) { mutableFloatStateOf(0f) }

    val progress by animateFloatAsState(
        targetValue = targetProgress,
        animationSpec = if (targetProgress == 0f) {
            snap() // Jump straight back to 0 when the progress is reset
        } else {
            animationSpec
        },
        label = "currency text, time factor animation"
    )

    // Raises the target after the reset. For example, value 200 at progress 0.5 shows 100.
    LaunchedEffect(value) {
        targetProgress = 1f
    }

    content(progress * value)
}
