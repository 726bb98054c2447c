/*
 * Holds the immutable state of one chip, which ChipFilterComponent draws and passes back unchanged
 * when clicked.
 */
package com.jaldavex.compose.widget.chip

data class ChipViewState(
    val id: String = "",
    val code: String = "",
    val name: String = "",
    val iconRes: Int? = null,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    val isSelected: Boolean = false,
    val hasOutline: Boolean = false
)
