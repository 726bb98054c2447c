/*
 * Lays a timed overlay over arbitrary content. Each change of the animation state runs a coroutine
 * that flips three visibility flags in sequence, and each recomposition fades in a gradient layer
 * holding the text and icon animations. onComplete runs after the overlay has faded back out.
 */
package com.jaldavex.feature.alritor.ui.components.supersub

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import com.jaldavex.feature.alritor.ui.AlriTorAnimationState
import kotlinx.coroutines.delay
import theme.layerBackground
import theme.layerGradient

@Composable
fun SuperSubBannerAnimation(
    viewState: AlriTorAnimationState,
    onComplete: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The effect below is the only writer of these remembered flags, which drive overlay, text and
    // icon visibility.
    var launchBackgroundAnimation by remember { mutableStateOf(false) }
    var launchTextAnimation by remember { mutableStateOf(false) }
    var launchIconAnimation by remember { mutableStateOf(false) }

    // Staged reveal: background, then text, then icon, then the background fades out again.
    LaunchedEffect(viewState) {
        // Text, icon and background are reset on every new state so each run replays from
        // hidden.
        launchBackgroundAnimation = false
        launchTextAnimation = false
        launchIconAnimation = false
        // Only a positive version plays the sequence. Zero just hides the overlay.
        if (viewState.version > 0) {
            launchBackgroundAnimation = true
            // Cumulative timeline for a positive version: text starts at 350 ms, icon at 850 ms,
            // the overlay starts fading at 1600 ms and onComplete fires at 2050 ms.
            delay(350)
            launchTextAnimation = true
            delay(500)
            launchIconAnimation = true
            delay(750)
            // The text and icon flags stay true here and disappear with the overlay because both
            // sit inside the AnimatedVisibility below.
            launchBackgroundAnimation = false
            // This 450 ms wait matches the fade-out tween, so onComplete runs only once the
            // overlay is fully gone.
            delay(450)
            // A new viewState cancels this coroutine at its current delay, so an interrupted run
            // never reaches onComplete.
            onComplete()
        }
    }

    val backgroundColor = MaterialTheme.colors.layerBackground
    // Both gradient ends use the same colour, so the gradient only ramps opacity from transparent
    // on the left to 70% on the right.
    val gradientStartColor = MaterialTheme.colors.layerGradient.copy(alpha = 0f)
    val gradientEndColor = MaterialTheme.colors.layerGradient.copy(alpha = 0.7f)

    Box(modifier = modifier.fillMaxWidth()) {
        // Content comes first so the overlay, added later in the same Box, paints on top of it.
        content.invoke()
        AnimatedVisibility(
            visible = launchBackgroundAnimation,
            enter = fadeIn(animationSpec = tween(450)),
            exit = fadeOut(animationSpec = tween(450))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        val brush = Brush.horizontalGradient(
                            listOf(
                                gradientStartColor,
                                gradientEndColor,
                            )
                        )
                        onDrawBehind {
                            // The solid fill is drawn before the gradient so the gradient tints it
                            // rather than being hidden.
                            drawRect(color = backgroundColor)
                            drawRect(brush = brush)
                        }
                    },
            ) {
                SuperSubTextAnimation(launchTextAnimation)
                SuperSubIconAnimation(launchIconAnimation)
            }
        }
    }
}
