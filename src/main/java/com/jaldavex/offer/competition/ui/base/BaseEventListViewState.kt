/*
 * Holds everything the event list screen draws in one immutable value, and the fragment copies
 * each field onto its views whenever a new state arrives.
 */
package com.jaldavex.offer.competition.ui.base

import androidx.annotation.DrawableRes
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.offer.competition.ui.CompetitionListItem
import config.ResourceIds
import state.VisibilityState

/**
 * The defaults describe the first frame: the spinner is on, the icon, filters and flag are hidden,
 * there are no rows, and tab 0 is selected.
 */
data class BaseEventListViewState(
    val title: String = "",
    @DrawableRes val sportIconRes: Int = ResourceIds.sports_icon,
    val sportIconVisible: Boolean = false,
    val countryFlagIconViewState: VisibilityState = VisibilityState.Gone,
    val eventViewStates: List<CompetitionListItem> = emptyList(),
    val isRefreshing: Boolean = true,
    val marketFiltersVisible: Boolean = false,
    val marketFilters: List<ChipViewState> = emptyList(),
    val selectedTabIndex: Int = 0,
)
