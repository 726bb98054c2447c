/*
 * Sweeps a semi-transparent orange gradient band left to right across a full-width row, beneath
 * the caller's content. The measured row width sets both the band's span and where the sweep ends,
 * and the band is hidden until a nonzero width is known. Each new viewState resets the offset,
 * sweeps for two seconds when the version is positive, then resets and fires onComplete.
 */
package com.jaldavex.feature.alritor.ui.components.multiplus

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState

@Composable
internal fun MultiplusAnimatingIcon(
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // Stays 0 until the first layout pass reports a size, which keeps the band hidden.
    var width by remember { mutableIntStateOf(0) }
    val offsetX = remember { Animatable(-287f) }

    val colorStops = remember {
        val baseColor = Color(0xFFFF8000)
        arrayOf(
            0.0f to baseColor.copy(alpha = 0f),
            0.2f to baseColor.copy(alpha = 0.5f),
            0.6f to baseColor.copy(alpha = 1f),
            0.8f to baseColor.copy(alpha = 0.5f),
            1.0f to baseColor.copy(alpha = 0f)
        )
    }

    // Reading offsetX.value here rebuilds the brush every animation frame; with width 1000 the
    // gradient runs 650 px right and 400 px down from the offset, fully opaque 60% along.
    val animatedBrush = remember(offsetX.value, width) {
        Brush.linearGradient(
            *colorStops,
            start = Offset(offsetX.value, 0f),
            end = Offset(offsetX.value + width * 0.65f, 400f)
        )
    }

    // A changed viewState cancels this effect mid-sweep, so onComplete is skipped for interrupted
    // sweeps.
    LaunchedEffect(viewState) {
        offsetX.animateOffsetX(-287f)

        // Non-positive versions leave the band parked off the left edge.
        if (viewState.version <= 0) return@LaunchedEffect

        offsetX.animateTo(
            width.toFloat(),
            animationSpec = tween(
                durationMillis = 2000,
                easing = LinearEasing
            )
        )

        // If the width grew during the sweep, the offset ends below it and onComplete is not
        // called.
        if (offsetX.value >= width) {
            offsetX.animateOffsetX(-287f, onComplete)
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .onGloballyPositioned { coordinates ->
                width = coordinates.size.width
            },
        contentAlignment = Alignment.CenterStart
    ) {
        if (width > 0) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .background(animatedBrush),
                contentAlignment = Alignment.CenterStart
            ) {
                FadoutAnimatedIconComponent(
                    viewState.version,
                    width
                )
            }
        }
        // Drawn after the band, so the content sits on top of it.
        content()
    }
}

// Stops any running animation, jumps to the target value and then notifies the caller.
internal suspend fun Animatable<Float, AnimationVector1D>.animateOffsetX(
    targetValue: Float,
    onComplete: () -> Unit = {}
) {
    stop()
    snapTo(targetValue)
    // Runs after snapTo returns, so the callback sees the reset offset.
    onComplete()
}
