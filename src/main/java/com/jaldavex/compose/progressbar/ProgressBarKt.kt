/*
 * Draws a horizontal progress bar: a full-width track holding a fill whose width is the measured
 * track width times progress, optionally animated, plus an optional Lottie flame that follows the
 * end of the fill. The view-state overload unpacks its fields into the parameter-based
 * ProgressBar. Style values become concrete heights, sizes, shapes and durations through
 * when-expressions and the private resolvers at the end. The measured width is state written from
 * onSizeChanged, so the first composition sees 0.dp and the fill has no width until the size
 * arrives.
 */
package com.jaldavex.compose.progressbar

import android.view.animation.DecelerateInterpolator
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.jaldavex.compose.R
import com.jaldavex.compose.conditional
import theme.Radius
import theme.Spacing
import theme.borderDark
import theme.borderLight
import theme.progressBackground
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

@Composable
private fun FlameAnimation(progress: Float, modifier: Modifier = Modifier) {
    val flameComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.flame))
    // Keyed on progress, so a new progress value recreates this state as true and a flame that has
    // stopped plays again whenever progress changes.
    var launchAnimation by remember(progress) { mutableStateOf(true) }
    val animationProgress by animateLottieCompositionAsState(
        flameComposition,
        isPlaying = launchAnimation
    )

    LottieAnimation(
        modifier = modifier,
        composition = flameComposition,
        progress = { animationProgress },
    )

    // Stops playback once the animation reaches its end, and starts it again otherwise
    LaunchedEffect(animationProgress) {
        // The effect re-runs only when animationProgress changes, and the launchAnimation check
        // keeps the first branch from writing false more than once.
        if (animationProgress >= 1f && launchAnimation) {
            launchAnimation = false
        } else if (!launchAnimation) {
            launchAnimation = true
        }
    }
}

@Composable
private fun GameCurrentProgress(
    modifier: Modifier = Modifier,
) {
    // The gradient fills whatever size the caller's modifier gives, so the width and height here
    // come entirely from ProgressBar.
    Box(
        modifier = modifier
            .background(
                Brush.horizontalGradient(listOf(Color(0xFFE10013), Color(0xFFFEC301))),
            )
    )
}

/**
 * progress is a fraction of the measured width: 0.5 on a 300.dp track targets a 150.dp fill.
 */
@Composable
fun ProgressBar(
    progress: Float,
    animationProgressDuration: ProgressBarStyle,
    flameSize: FlameSize,
    modifier: Modifier = Modifier,
    startShape: ProgressIndicatorShape = ProgressIndicatorShape.Round.instance,
    progressBarHeight: ProgressHeight,
    showFlame: Boolean = true,
    showProgressAnimation: Boolean = true,
    progressBorder: ProgressBorder = ProgressBorder(),
) {
    // Stays 0.dp until the first onSizeChanged callback, so every width derived from it is 0.dp
    // before layout.
    var progressWidth by remember { mutableStateOf(0.dp) }
    val shape = resolveStartShape(startShape)
    val density = LocalDensity.current

    // The measured width is that of this full-width Box, so progress 1f fills the whole given
    // width.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .onSizeChanged { parentSize ->
                progressWidth = with(density) { parentSize.width.toDp() }
            },
    ) {
        var flameXOffset by remember { mutableStateOf(0.dp) }
        // Remembered so the easing lambda below reuses one interpolator across recompositions.
        val decelerateInterpolator = remember { DecelerateInterpolator() }
        val progressAnimation: Dp = if (showProgressAnimation) {
            // Animates from the previous target to the new one. With ProgressBarStyle.None the
            // duration is 0 ms, so the value reaches the target at once.
            animateDpAsState(
                targetValue = progressWidth * progress,
                animationSpec = tween(
                    durationMillis = resolveAnimationDuration(animationProgressDuration).inWholeMilliseconds.toInt(),
                    easing = { decelerateInterpolator.getInterpolation(it) },
                ),
                label = "Progress animation"
            ).value
        } else {
            // Without animation the fill jumps straight to the target, e.g. 300.dp * 0.5 = 150.dp.
            progressWidth * progress
        }
        // The flame's graphicsLayer lambda reads this state and applies it as a translation when
        // drawing.
        flameXOffset = progressAnimation

        // The same height is applied to both the track and the fill, so the fill is always as tall
        // as the track.
        val progressBarHeightResolver = when (progressBarHeight) {
            ProgressHeight.Default -> 20.dp
            ProgressHeight.Small -> 16.dp
            ProgressHeight.Large -> 8.dp
        }

        Box(
            modifier = Modifier
                .clip(shape)
                .height(progressBarHeightResolver)
                .fillMaxWidth()
                .background(MaterialTheme.colors.progressBackground)
                .align(Alignment.Center)
                .conditional(progressBorder.isVisible) {
                    // The border uses the same shape as the track's clip. ProgressBarTheme.Dark
                    // takes borderDark, and any other theme takes borderLight.
                    border(
                        width = Spacing.Xxxsmall.dp,
                        color = when (progressBorder.color) {
                            is ProgressBarTheme.Dark -> MaterialTheme.colors.borderDark
                            else -> MaterialTheme.colors.borderLight
                        },
                        shape = shape,
                    )
                },
        ) {
            // For a Round start, resolveStartSize insets the fill by Spacing.Xxxsmall on every
            // side so it sits inside the track edge. Any other start shape uses no inset.
            GameCurrentProgress(
                modifier = Modifier
                    .height(progressBarHeightResolver)
                    .padding(resolveStartSize(startShape))
                    .width(progressAnimation)
                    .clip(shape)
            )
        }

        if (showFlame) {
            val flameSizeResolver = when (flameSize) {
                FlameSize.Default -> DpSize(32.dp, 32.dp)
                FlameSize.Small -> DpSize(24.dp, 24.dp)
            }

            // Passing progress re-keys the flame's replay state. translationX is the fill width
            // minus half of Spacing.Large, so the flame sits near the end of the fill, and the
            // -3.dp offset raises it slightly.
            FlameAnimation(
                progress = progress,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(flameSizeResolver)
                    .offset(y = -3.dp)
                    .graphicsLayer { translationX = (flameXOffset - Spacing.Large.dp / 2).toPx() },
            )
        }
    }
}

@Composable
fun ProgressBar(viewState: ProgressBarViewState, modifier: Modifier = Modifier) {
    // Maps each view-state field onto the matching parameter of the overload above.
    ProgressBar(
        progress = viewState.progress,
        animationProgressDuration = viewState.animation.duration,
        flameSize = viewState.flame.flameSize,
        showFlame = viewState.flame.isVisible,
        showProgressAnimation = viewState.animation.showProgressAnimation,
        progressBorder = viewState.border,
        startShape = viewState.startShape,
        progressBarHeight = viewState.height,
        modifier = modifier,
    )
}

/**
 * Round rounds all four corners. Any other shape rounds only the end corners, leaving the start
 * edge square.
 */
private fun resolveStartShape(startShape: ProgressIndicatorShape): Shape {
    return when (startShape) {
        is ProgressIndicatorShape.Round -> RoundedCornerShape(Radius.Xlarge.dp)
        else -> RoundedCornerShape(
            topStart = 0.dp,
            topEnd = Radius.Xlarge.dp,
            bottomEnd = Radius.Xlarge.dp,
            bottomStart = 0.dp,
        )
    }
}

/**
 * These values become the tween duration. With 0 ms the progress animation finishes in a single
 * frame.
 */
private fun resolveAnimationDuration(animation: ProgressBarStyle): Duration {
    return when (animation) {
        ProgressBarStyle.Default -> 300.milliseconds
        ProgressBarStyle.None -> 0.milliseconds
    }
}

/**
 * The inset is applied only to Round starts, which matches the rounded corners from
 * resolveStartShape.
 */
private fun resolveStartSize(startShape: ProgressIndicatorShape): Dp {
    return when (startShape) {
        is ProgressIndicatorShape.Round -> Spacing.Xxxsmall.dp
        else -> 0.dp
    }
}
