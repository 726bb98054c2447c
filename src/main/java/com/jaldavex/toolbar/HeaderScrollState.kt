/*
 * Tracks a vertical header offset driven by scroll and snap events and reports its changes to a
 * callback. The offset lives in saveable state, a SnapScrollConnection writes it, and a snapshot
 * flow in a LaunchedEffect forwards values to onOffsetYChanged.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import com.jaldavex.compose.widget.list.SnapScrollConnection
import kotlinx.coroutines.flow.collectLatest

@Composable
fun rememberHeaderScrollListeningConnection(onOffsetYChanged: (Float) -> Unit): SnapScrollConnection {
    val offsetY = rememberSaveable { mutableFloatStateOf(0.0f) }

    // Keyed on the current offset, so each offset change builds a new connection and restarts the
    // effect.
    val connection = remember(
        offsetY.getOffsetY(),
    ) {
        SnapScrollConnection(
            onScroll = {
                offsetY.setOffsetY(offsetY.getOffsetY() + it.y)
            },
            onSnap = {
                offsetY.setOffsetY(it.y)
            },
        )
    }

    LaunchedEffect(key1 = connection) {
        snapshotFlow { offsetY.getOffsetY() }
            .collectLatest(
                action = { onOffsetYChanged(it) },
            )
    }

    return connection
}

private fun MutableFloatState.getOffsetY(): Float = floatValue

private fun MutableFloatState.setOffsetY(value: Float) {
    floatValue = value
}
