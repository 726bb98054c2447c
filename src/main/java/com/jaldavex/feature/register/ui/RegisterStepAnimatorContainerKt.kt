/*
 * Wraps a registration step in AnimatedVisibility that starts hidden and is switched on once after
 * the first composition, so the step plays its chosen enter transition. Timings come from
 * StepAnimatorState. The enter enum picks a fade, an overshooting scale, or both combined. The
 * exit is always a fade with no delay.
 */
package com.jaldavex.feature.register.ui

import android.view.animation.OvershootInterpolator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun RegisterStepAnimatorContainer(
    state: StepAnimatorState = rememberStepAnimatorContainerState(),
    enterTransitionType: RegisterEnterAnimation = RegisterEnterAnimation.FADE_IN,
    exitTransitionType: RegisterExitAnimation = RegisterExitAnimation.FADE_OUT,
    content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
    // Runs once when the composable enters composition. Content that is visible from the start
    // appears without its enter transition, so visible must flip from false to true for
    // AnimatedVisibility to animate in.
    LaunchedEffect(Unit) { state.visible = true }

    // Remembered so every recomposition reuses the same interpolator instance.
    val overshootInterpolator = remember { OvershootInterpolator() }

    // Cached per enterTransitionType, so the spec is rebuilt only when the type changes, not when
    // the state's durations or delay change.
    val enter: EnterTransition =
        remember(enterTransitionType) {
            when (enterTransitionType) {
                RegisterEnterAnimation.FADE_IN -> fadeIn(state.enterDuration, state.enterDelay)
                // Overshoot easing pushes the scale past 1 near the end and then settles, giving a
                // small bounce. With the defaults it waits 300 ms and then runs for 300 ms.
                RegisterEnterAnimation.SCALE_IN -> scaleIn(state.enterDuration, state.enterDelay, overshootInterpolator)
                RegisterEnterAnimation.FADE_IN_SCALE_IN ->
                    fadeIn(state.enterDuration, state.enterDelay) +
                        scaleIn(state.enterDuration, state.enterDelay, overshootInterpolator)
            }
        }

    // The exit ignores enterDelay: fadeOut starts at once and lasts exitDuration.
    val exit: ExitTransition = when (exitTransitionType) {
        RegisterExitAnimation.FADE_OUT -> fadeOut(
            animationSpec = tween(state.exitDuration, 0),
            targetAlpha = 0f,
        )
    }

    val view = LocalView.current

    // Always visible in the layout preview so the content can be inspected
    AnimatedVisibility(
        visible = state.visible || view.isInEditMode,
        enter = enter,
        exit = exit,
    ) {
        content()
    }
}

private fun fadeIn(duration: Int, delay: Int) =
    fadeIn(
        animationSpec = tween(durationMillis = duration, delayMillis = delay),
        initialAlpha = 0f,
    )

/**
 * The lambda adapts the Android interpolator to a Compose Easing, and initialScale 0 grows the
 * content from nothing.
 */
private fun scaleIn(
    duration: Int,
    delay: Int,
    overshootInterpolator: OvershootInterpolator,
) = scaleIn(
    animationSpec = tween(
        durationMillis = duration,
        delayMillis = delay,
        easing = {
            overshootInterpolator.getInterpolation(it)
        },
    ),
    initialScale = 0f,
)
