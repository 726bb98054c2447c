/*
 * Behaves like HeaderLoggedStartPositionListener: stores the element's left x relative to the root
 * into the given float state.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class HeaderLoggedStartPositionUpdater(
    private val headerLoggedStartPosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Each call overwrites the previous value.
        headerLoggedStartPosition.floatValue = coordinates.positionInRoot().x
    }
}
