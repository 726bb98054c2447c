/*
 * Shows a Lottie animation on a full-screen surface that fades in and out with the view state's
 * visibility. Completion is reported either when the animation reaches its end or when the user
 * taps the surface.
 */
package com.jaldavex.compose.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.colors.fullScreenBackground
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun FullScreenAnimationComponent(
    modifier: Modifier = Modifier,
    viewState: FullScreenAnimationViewState = FullScreenAnimationViewState(),
    onAnimationComplete: () -> Unit = {}
) {
    // Loaded outside AnimatedVisibility, so the raw resource starts loading even while hidden. The
    // composition stays null until loading finishes.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(viewState.labelResource)
    )

    AnimatedVisibility(
        visible = viewState.visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val progress by animateLottieCompositionAsState(composition)

        // Keyed on progress, so the effect restarts on every change and fires once progress
        // reaches 1. Together with the tap handler, the callback can run more than once.
        LaunchedEffect(progress) {
            if (progress >= 1.0f) {
                onAnimationComplete()
            }
        }

        Surface(
            modifier = modifier.clickable(
                onClick = onAnimationComplete
            ),
            color = MaterialTheme.colors.fullScreenBackground,
        ) {
            LottieAnimation(
                composition = composition,
                progress = { progress },
                contentScale = viewState.alignment,
            )
        }
    }
}
