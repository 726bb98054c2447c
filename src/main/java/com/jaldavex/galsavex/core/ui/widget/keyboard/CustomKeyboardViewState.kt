/*
 * Immutable snapshot that CustomKeyboardViewModel copies on each change, where the defaults mean a
 * hidden keyboard, an empty separator and no stake row.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

import resources.ResourceIds

data class CustomKeyboardViewState(
    val isVisible: Boolean = false,
    val decimalSeparator: String = "",
    val stakes: List<String> = listOf(),
    val displayStakes: Boolean = false,
    val topKeysMarginTop: Int = ResourceIds.resourceId
)
