package com.jaldavex.compose.widget.list

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Updates the shared visibility flag on every scroll event and consumes no scroll.
 */
class BackToTopScrollConnection(private val scrollThreshold: Int,
                                private val firstVisibleItemIndex: () -> Int,
                                private val buttonVisible: MutableState<Boolean>,
                                private val canScrollForward: () -> Boolean
): NestedScrollConnection {
    // Show the button only while scrolling back towards the top past the threshold
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Positive y means content is being pulled down, towards the top. Any other scroll, or an
        // index at or below the threshold, hides the button.
        buttonVisible.value = firstVisibleItemIndex() > scrollThreshold && available.y > 0
        return Offset.Zero
    }

    // Keep the button visible once the end of the list is reached
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // Otherwise keeps the value just set in onPreScroll.
        buttonVisible.value = !canScrollForward() || buttonVisible.value
        return Offset.Zero
    }
}
