/*
 * Draws a pulsing live indicator as three concentric circles in the theme's live color, more
 * opaque toward the center. The outer halo and inner dot animate over one-second tweens that
 * reverse forever, while the middle ring stays fixed.
 */
package com.jaldavex.compose.live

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
import theme.iconLive

@Composable
fun LiveIcon(modifier: Modifier = Modifier) {

    val infiniteTransition = rememberInfiniteTransition(label = "LiveIconInfiniteTransition")

    // The outer halo shrinks from the full half-width to 0.8 of it, then grows back.
    val largeRadiusRatio by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.8000001f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "LiveIconLargeRadiusFloatAnimation",
    )

    // This shares the transition's clock, so the dot grows from a third to about 0.53 while the
    // halo shrinks.
    val smallRadiusRatio by infiniteTransition.animateFloat(
        initialValue = 0.33333334f,
        targetValue = 0.53333336f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000),
            repeatMode = RepeatMode.Reverse,
        ),
        label = "LiveIconSmallRadiusFloatAnimation",
    )

    val iconLiveColor = MaterialTheme.colors.iconLive
    Canvas(modifier = modifier) {
        // Radii come from width only: a width of 30 gives 15 for the halo peak and 10 for the
        // middle ring.
        val maxRadius = size.width / 2
        drawCircle(
            color = iconLiveColor,
            radius = maxRadius * largeRadiusRatio,
            alpha = 0.2f
        )
        drawCircle(
            color = iconLiveColor,
            radius = maxRadius * 0.6666667f,
            alpha = 0.4f
        )
        drawCircle(
            color = iconLiveColor,
            radius = maxRadius * smallRadiusRatio,
        )
    }
}
