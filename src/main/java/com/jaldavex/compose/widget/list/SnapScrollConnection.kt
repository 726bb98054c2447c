/*
 * Turns nested-scroll leftovers into callbacks: a snap signal when downward scroll stays
 * unconsumed, otherwise the negated consumed offset.
 */
package com.jaldavex.compose.widget.list

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

class SnapScrollConnection(
    private val onScroll: (Offset) -> Unit,
    val onSnap: (Offset) -> Unit,
): NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (available.y > 0) {
            onSnap(Offset.Zero)
        } else {
            // Consumed (0, -30) is reported as (0, 30).
            onScroll(-consumed)
        }

        // Consumes nothing, so parents still receive all leftover scroll.
        return Offset.Zero
    }
}
