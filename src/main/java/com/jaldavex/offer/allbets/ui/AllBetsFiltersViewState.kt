/*
 * Holds the filter bar's state: no sport chips, live selected and the first tab by default.
 */
package com.jaldavex.offer.allbets.ui

import com.jaldavex.compose.widget.chip.ChipViewState

data class AllBetsFiltersViewState(
    val filtersData: List<ChipViewState> = listOf(),
    val lastFilterClicked: String = "",
    val liveFilterSelected: Boolean = true,
    val selectedTabIndex: Int = 0,
    val backgroundOpacity: Float = 0f,
)
