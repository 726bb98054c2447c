/*
 * Stores where a laid-out element ends horizontally, measured from the root, into a shared
 * MutableFloatState.
 */
package com.jaldavex.toolbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

internal class HeaderLeftEndPositionListener(
    private val headerLeftEndPosition: MutableFloatState,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // Left x plus pixel width, e.g. x 16 and width 120 give 136.
        headerLeftEndPosition.floatValue = coordinates.positionInRoot().x + coordinates.size.width
    }
}
