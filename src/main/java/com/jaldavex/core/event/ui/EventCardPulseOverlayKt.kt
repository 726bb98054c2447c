/*
 * Draws a pulsing glow: a radial gradient from the live banner border colour at 30% alpha to
 * transparent fills the canvas, while an infinite transition scales it from 1x to 1.3x and back.
 */
package com.jaldavex.core.event.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun EventCardPulseOverlay(
    modifier: Modifier = Modifier,
) {
    val infiniteTransition = rememberInfiniteTransition(label = "pulseOverlayAnimation")

    // Reverse mode runs 1 to 1.3 over 2000 ms, then 1.3 back to 1, so one full pulse takes four
    // seconds.
    val pulseOverlaySizeRatio by infiniteTransition.animateFloat(
        1f, 1.3f, infiniteRepeatable(
            tween(2_000),
            RepeatMode.Reverse
        ), "streamOverlayPulseAnimation"
    )

    val pulseBrush = Brush.radialGradient(
        listOf(
            MaterialTheme.colors.liveBannerBorder().copy(alpha = 0.3f), Color.Transparent
        )
    )
    Canvas(
        modifier = modifier
            .graphicsLayer {
                // Scale the overlay with the animated pulse ratio.
                scaleX = pulseOverlaySizeRatio
                // Scaling in the graphics layer leaves the measured layout size unchanged, so the
                // pulse never remeasures its parent.
                scaleY = pulseOverlaySizeRatio
            }
    ) {
        // With no size given, the rect fills the whole canvas, and the gradient centres on the
        // draw area by default.
        drawRect(
            brush = pulseBrush,
        )
    }
}
