package com.jaldavex.compose.scroll

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class CollapsibleNestedScroll(
    private val collapseOffset: MutableState<Dp>,
    private val density: Density
) : NestedScrollConnection,
    CollapsingNestedScroll {

    var headerHeight: Dp? = null
        private set

    override fun onTopBarHeightChanged(height: Dp) {
        headerHeight = height
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // If no header height has been reported yet, nothing is consumed and the header never
        // moves.
        val maxHeight = headerHeight ?: return Offset.Zero

        // The scroll comes in pixels; the offset and header height are in dp.
        val dy = available.y / density.density
        val new = (collapseOffset.value.value + dy).dp
        val min = (-maxHeight.value).dp
        val max = 0.dp

        // Example with a 100dp header: offset -30 and dy -20 give -50, which stays in range, so
        // the whole scroll is consumed.
        val old = collapseOffset.value
        collapseOffset.value = new.coerceIn(min, max)

        // Consume only the part of the vertical scroll that actually moved the header.
        val consumed = if (new > min && new < max) {
            available.y
        } else {
            (collapseOffset.value.value - old.value) * density.density
        }

        return Offset(x = 0f, y = consumed)
    }
}
