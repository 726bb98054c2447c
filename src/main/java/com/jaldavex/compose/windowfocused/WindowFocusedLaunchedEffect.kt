/*
 * Runs a suspend block inside a LaunchedEffect whenever the host window becomes focused, keeping
 * the collection alive until the composable leaves or the keys change.
 */
package com.jaldavex.compose.windowfocused

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalWindowInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter

@Composable
fun WindowFocusedLaunchedEffect(
    vararg keys: Any,
    block: suspend CoroutineScope.() -> Unit
) {
    val windowInfo = LocalWindowInfo.current

    // Changing any key restarts the collection, and snapshotFlow emits the current state first, so
    // an already focused window runs the block at once.
    LaunchedEffect(*keys) {
        // Runs the block each time the window gains focus
        snapshotFlow { windowInfo.isWindowFocused }
            .filter { it }
            .collect {
                block()
            }
    }
}
