/*
 * Flags that choose which corners of a sub-filter chip are rounded.
 */
package com.jaldavex.match.ui.chips

data class ShapeViewState(
    val isFirstRoundedCorner: Boolean = false,
    val isLastRoundedCorner: Boolean = false,
    val isLastSelectedRoundedCorner: Boolean = false
)
