/*
 * Builds the timing for sliding text sideways and a modifier that runs it. horizontalTextAnimation
 * reads density and layout direction, keeps one MarqueeTextModifier per set of settings and starts
 * its animateLoop in a coroutine tied to that instance. horizontalTextSpec turns a dp distance and
 * a velocity into a linear tween that waits the iteration delay before each run.
 */
package com.jaldavex.compose.text

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.absoluteValue
import kotlin.math.ceil

fun horizontalTextSpec(
    velocity: Float,
    iterationDelayMillis: Int,
    deltaDp: Dp,
    density: Density,
): AnimationSpec<Float> = buildHorizontalTextSpec(velocity, iterationDelayMillis, deltaDp, density)

@Suppress("UnnecessaryComposedModifier", "ComposableModifierFactory")
fun Modifier.horizontalTextAnimation(
    delayMillis: Int = 1200,
    velocity: Dp = 30.dp,
    iterations: Int = 3,
    textHiddenLeft: (Boolean) -> Unit = {},
    textHiddenRight: (Boolean) -> Unit = {}
) = composed(inspectorInfo = debugInspectorInfo {
    name = "horizontalTextAnimation"
    properties["delayMillis"] = delayMillis
    properties["velocity"] = velocity
    properties["iterations"] = iterations
}) {
    val density = LocalDensity.current
    val layoutDirection = LocalLayoutDirection.current
    // Rebuilt only when these five values change; new textHiddenLeft or textHiddenRight lambdas
    // alone keep the old instance.
    val modifier = remember(
        iterations, delayMillis, velocity, density, layoutDirection
    ) {
        MarqueeTextModifier(layoutDirection, density, iterations, delayMillis, velocity, textHiddenLeft, textHiddenRight)
    }
    // Keyed on the instance, so a rebuilt modifier cancels the running loop and starts a new one.
    LaunchedEffect(modifier) {
        with(modifier) {
            animateLoop()
        }
    }
    modifier
}

private fun buildHorizontalTextSpec(
    velocity: Float,
    iterationDelayMillis: Int,
    deltaDp: Dp,
    density: Density
): AnimationSpec<Float> {
    // The sign of the distance is dropped, so a negative deltaDp gives the same duration as a
    // positive one.
    val delta = with(density) { deltaDp.toPx().absoluteValue }
    return delta.repeatableTextSpec(velocity, iterationDelayMillis)
}

// The receiver is the speed in pixels per second, converted to pixels per millisecond
private fun Float.repeatableTextSpec(velocity: Float, iterationDelayMillis: Int): TweenSpec<Float> {
    // Divides velocity by the receiver in pixels per millisecond: a delta of 100 px and a velocity
    // of 50 give 50 / 0.1 = 500 ms, rounded up.
    val duration = ceil(velocity / (this / 1000)).toInt()
    return tween(
        duration, // animation duration controls the animation speed
        iterationDelayMillis, // start delay in millis
        LinearEasing // no easing
    )
}
