/*
 * Skips the first run of a keyed effect: the first launch only sets a remembered flag, and each
 * later key change relaunches the effect and runs the block.
 */
package com.jaldavex.compose.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] each time [keys] change, but not on the first composition.
 */
@Composable
fun UpdateEffect(
    vararg keys: Any?,
    block: suspend CoroutineScope.() -> Unit
) {
    var triggered by remember { mutableStateOf(false) }

    // Any key change cancels the running coroutine and starts a new one, while the remembered flag
    // keeps its value.
    LaunchedEffect(*keys) {
        if (triggered) {
            block()
        } else {
            triggered = true
        }
    }
}
