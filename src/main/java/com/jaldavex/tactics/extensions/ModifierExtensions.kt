/*
 * Adds two Modifier helpers for Compose. testTag exposes a test tag as a resource id as well as a
 * Compose test tag. repeatingClickable watches each press gesture and calls onPressed right away,
 * then again every 80 ms while the pointer stays down. The value it passes grows with how long the
 * press is held. A per-modifier counter, shared between the repeat loop and the gesture handler,
 * tracks how many calls have been made.
 */
package com.jaldavex.tactics.extensions

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.platform.testTag as composeTestTag
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The semantics block sets testTagsAsResourceId before the standard testTag is applied.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.testTag(tag: String): Modifier =
    semantics(mergeDescendants = false) {
        testTagsAsResourceId = true
    }.composeTestTag(tag)

fun Modifier.repeatingClickable(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onPressed: (idIncrement: Int) -> Unit,
): Modifier {
    return composed {
        // Keeps the running loop calling the latest onPressed without restarting the pointer
        // handler.
        val currentPressListener by rememberUpdatedState(onPressed)
        val nbIncrementation = Ref.IntRef()

        // A change to interactionSource or enabled restarts the gesture handling.
        pointerInput(interactionSource, enabled) {
            forEachGesture {
                coroutineScope {
                    awaitPointerEventScope {
                        // Because requireUnconsumed is false, a down event that was already
                        // consumed still starts repeating.
                        val press = awaitFirstDown(requireUnconsumed = false)

                        // Repeats the press while held; the step grows the longer it is held
                        val job = launch {
                            // The first repeat waits 150 ms and every later one waits 80 ms. Call
                            // 31, the first with step 5, comes about 150 + 29×80 = 2470 ms after
                            // the press.
                            var delay = 150L
                            while (press.pressed && enabled) {
                                nbIncrementation.element += 1

                                // Calls 1–30 send 1, calls 31–44 send 5, calls 45–55 send 10, and
                                // later calls send 20.
                                val idIncrement = when (nbIncrementation.element) {
                                    in 1 until 31 -> 1
                                    in 31 until 45 -> 5
                                    in 45 until 56 -> 10
                                    else -> 20
                                }

                                currentPressListener(idIncrement)
                                delay(delay)
                                delay = 80L
                            }
                        }

                        // Clears the count for each new press so the step drops back to small
                        // values.
                        nbIncrementation.element = 0
                        waitForUpOrCancellation()
                        // Stops repeating once the pointer is released or the gesture is
                        // cancelled.
                        job.cancel()
                    }
                }
            }
        }
    }
}
