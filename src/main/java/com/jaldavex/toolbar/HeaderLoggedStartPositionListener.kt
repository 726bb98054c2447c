/*
 * Writes a laid-out element's left x, in root coordinates, into a shared MutableFloatState each
 * time it is invoked.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class HeaderLoggedStartPositionListener(
    private val headerLoggedStartPosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Only x is kept; y and size are ignored.
        headerLoggedStartPosition.floatValue = coordinates.positionInRoot().x
    }
}
