/*
 * Two composables play one-shot card transition animations by feeding animated floats and play
 * flags into caller-supplied callbacks, which own the real state. Each starts one coroutine on
 * first composition and runs its steps in order, because animate suspends until its tween ends.
 * The first fades opted-out content out, waits, then fades started content in. The second moves
 * started content, hides it, raises play flags, waits, then shows ready-to-claim content and moves
 * it back.
 */
package com.jaldavex.mission.presentation.view

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.animation.Easings
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The total run is 300 ms delay plus 800 ms fade, then a 2000 ms pause and a 500 ms fade, so
 * started content is fully shown at about 3600 ms.
 */
@Composable
fun LargeCardOptedOutToStartedAnimation(
    optedOutContentAlphaProvider: (Float) -> Unit,
    startedContentAlphaProvider: (Float) -> Unit
) {
    // A Unit key runs the effect once per entry into composition, and leaving composition cancels
    // any step still running.
    LaunchedEffect(Unit) {
        launch {
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 800,
                    easing = Easings.INSTANCE.curve,
                    delayMillis = 300
                ),
                block = { value, _ -> optedOutContentAlphaProvider(value) }
            )

            // задержка перед воспроизведением следующей анимации
            delay(2000L)

            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(

                    durationMillis = 500,
                    easing = Easings.INSTANCE.curve
                ),
                block = { value, _ -> startedContentAlphaProvider(value) }
            )
        }
    }
}

@Composable
fun LargeCardStartedToReadyToClaimAnimation(
    additionalDelay: Long,
    startedContentTranslationYProvider: (Float) -> Unit,
    startedContentAlphaProvider: (Float) -> Unit,
    readyToClaimContentTranslationYProvider: (Float) -> Unit,
    readyToClaimContentAlphaProvider: (Float) -> Unit,
    confettiAnimationPlayProvider: (Boolean) -> Unit,
    animationPlayProvider: (Boolean) -> Unit,
) {
    LaunchedEffect(Unit) {
        // Callers use this to stagger cards. A zero or negative value does not wait.
        delay(additionalDelay)
        launch {
            animate(
                initialValue = 0f,
                targetValue = 1f,
                animationSpec = tween(
                    durationMillis = 350,
                    easing = Easings.INSTANCE.curve
                ),
                block = { value, _ -> startedContentTranslationYProvider(value) }
            )

            // Alpha drops at once, after the 350 ms move has finished.
            startedContentAlphaProvider(0f)

            launch {
                confettiAnimationPlayProvider(true)
                animationPlayProvider(true)
            }

            // задержка перед воспроизведением следующей анимации
            delay(2000L)

            animationPlayProvider(false)
            readyToClaimContentAlphaProvider(1f)

            // Ready-to-claim content appears at full alpha and slides from 1 to 0, the reverse of
            // the 0 to 1 move of the started content.
            animate(
                initialValue = 1f,
                targetValue = 0f,
                animationSpec = tween(
                    durationMillis = 350,
                    easing = Easings.INSTANCE.curve
                ),
                block = { value, _ -> readyToClaimContentTranslationYProvider(value) }
            )
        }
    }
}
