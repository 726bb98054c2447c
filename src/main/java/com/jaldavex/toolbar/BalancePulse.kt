/*
 * Runs a pulse animation and reports each frame as a ToolbarScale through updateScale. An
 * Animatable goes from 0 to 1 eight times, 300 ms each. The first half of each run widens the
 * toolbar and the second half makes it taller.
 */
package com.jaldavex.toolbar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.math.abs

@Composable
fun BalancePulse(updateScale: (ToolbarScale) -> Unit) {
    val progress = remember { Animatable(0f) }

    // Keyed on Unit, so the pulse starts once when this enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        progress.snapTo(0f)
        progress.animateTo(
            1f,
            repeatable(iterations = 8, animation = tween(durationMillis = 300, easing = FastOutSlowInEasing)),
        ) {
            // Stretches horizontally during the first half of the pulse and vertically during the second half.
            val scaleX = if (value <= targetValue / 2) {
                // Peaks at value 0.25: 1 + 0.2 × (1 − 0) = 1.2; at 0 and at 0.5 it gives 1, so the
                // stretch starts and ends at rest.
                1f + (1.2f - 1f) * (1f - 4f * abs(value - targetValue * 1f / 4))
            } else {
                1f
            }
            val scaleY = if (value >= targetValue / 2) {
                // Mirrors scaleX around 0.75, returning to 1 at value 1 so the next run starts
                // unscaled.
                1f + (1.2f - 1f) * (1f - 4f * abs(targetValue * 3 / 4 - value))
            } else {
                1f
            }
            updateScale(ToolbarScale(scaleX, scaleY))
        }
    }
}
