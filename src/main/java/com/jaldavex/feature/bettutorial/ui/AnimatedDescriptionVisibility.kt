/*
 * Fades tutorial descriptions in stages: an outer block fades in when visible turns true, a first
 * description follows after 200 ms, and a second follows after 400 ms. The caller's
 * mainDescription draws the surrounding content and receives a slot lambda that holds both staged
 * descriptions. Where it invokes that slot decides where they appear, and if it never invokes it
 * they never show. The Box and Column versions share this timing and differ only in layout scope
 * and in how a missing second description is handled.
 */
package com.jaldavex.feature.bettutorial.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Box version; passing null for secondDisplayedDescription skips its state, timer and fade
 * entirely.
 */
@Composable
fun AnimatedBoxDescriptionVisibility(
    visible: Boolean,
    mainDescription: @Composable (@Composable BoxScope.() -> Unit) -> Unit,
    firstDisplayedDescription: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondDisplayedDescription: (@Composable BoxScope.() -> Unit)? = null
) {
    // The outer fade uses stiffness 200f, so it settles much faster than the inner fades, which
    // use stiffness 5f.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring(stiffness = 200f)),
        exit = fadeOut()
    ) {
        mainDescription {
            // wait 200 ms before showing the first description
            var upDescriptionVisible by remember { mutableStateOf(false) }
            // Keyed on Unit, this runs once each time the slot content enters composition; after
            // the outer block finishes exiting, the remembered flag is dropped, so the next show
            // replays the delays.
            LaunchedEffect(Unit) {
                delay(200.milliseconds)
                upDescriptionVisible = true
            }

            AnimatedVisibility(
                visible = upDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = 5f)),
                exit = fadeOut()
            ) {
                Box {
                    firstDisplayedDescription()
                }
            }

            // The state and timer sit inside let, so they are created only when a second
            // description was supplied.
            secondDisplayedDescription?.let {
                // wait 400 ms before showing the second description
                var downDescriptionVisible by remember { mutableStateOf(false) }
                // Both timers start together, so the second description appears 200 ms after the
                // first, not 400 ms after it.
                LaunchedEffect(Unit) {
                    delay(400.milliseconds)
                    downDescriptionVisible = true
                }

                AnimatedVisibility(
                    visible = downDescriptionVisible,
                    enter = fadeIn(animationSpec = spring(stiffness = 5f)),
                    exit = fadeOut()
                ) {
                    Box {
                        secondDisplayedDescription()
                    }
                }
            }
        }
    }
}

/**
 * Column version; the second description defaults to an empty lambda, so its timer and an empty
 * Column are always composed.
 */
@Composable
fun AnimatedColumnDescriptionVisibility(
    visible: Boolean,
    mainDescription: @Composable (@Composable ColumnScope.() -> Unit) -> Unit,
    firstDisplayedDescription: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    secondDisplayedDescription: @Composable ColumnScope.() -> Unit = {}
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring(stiffness = 200f)),
        exit = fadeOut()
    ) {
        mainDescription {
            // wait 200 ms before showing the first description
            var upDescriptionVisible by remember { mutableStateOf(false) }
            LaunchedEffect(Unit) {
                delay(200.milliseconds)
                upDescriptionVisible = true
            }

            AnimatedVisibility(
                visible = upDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = 5f)),
                exit = fadeOut()
            ) {
                Column {
                    firstDisplayedDescription()
                }
            }

            // wait 400 ms before showing the second description
            var downDescriptionVisible by remember { mutableStateOf(false) }
            // This runs alongside the 200 ms timer above, giving the same 200 ms gap between the
            // two descriptions.
            LaunchedEffect(Unit) {
                delay(400.milliseconds)
                downDescriptionVisible = true
            }

            AnimatedVisibility(
                visible = downDescriptionVisible,
                enter = fadeIn(animationSpec = spring(stiffness = 5f)),
                exit = fadeOut()
            ) {
                Column {
                    secondDisplayedDescription()
                }
            }
        }
    }
}
