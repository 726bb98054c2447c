/*
 * Immutable data for one sub-filter chip, with defaults that describe an empty chip.
 */
package com.jaldavex.match.ui.chips

data class ChipSubFilterViewState(
    val id: String = "",
    val name: String = "",
    val position:Int = 0,
    val isSelected: Boolean = false,
)
