/*
 * Holds the immutable inputs for a chip row: the chips, the selected ids, opacity, and a
 * sub-filter list paired with the id of the filter it belongs to.
 */
package com.jaldavex.match.ui.chips

import com.jaldavex.compose.widget.chip.ChipViewState

data class ChipsGroupViewState(
    val filters: List<ChipViewState> = listOf(),
    val filtersVisible: Boolean = false,
    val filtersAlpha: Float = 1.0f,
    val selectedFilters: List<String> = listOf(),
    val subFilterData: Pair<String, List<ChipSubFilterViewState>> = Pair("", listOf()),
    val subFilterSelectedIds: List<String> = listOf(),
    val isEnabled: Boolean = true,
)
