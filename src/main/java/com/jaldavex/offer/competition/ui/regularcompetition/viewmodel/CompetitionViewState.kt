/*
 * Holds one immutable snapshot of the competition screen's header and filter state. Every field
 * has a default, so a bare constructor call gives a screen with the icon, logo, stats button, tabs
 * and both filter rows hidden.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.sport.ui.competition.DisplayHeaderView.DisplayHeaderViewItem
import com.jaldavex.sport.ui.competition.DisplayHeaderView.DisplayHeaderViewItem.FIRST_ITEM
import config.ResourceIds

/**
 * Change single fields with copy(). Each filter row pairs a visibility flag with its chip list,
 * and its selected tab index is kept separately.
 */
data class CompetitionViewState(
    val title: String = "",
    val layoutBehaviorRes: Int = 0,
    val statsButtonVisibility: Boolean = false,
    val statsButtonIsEnable: Boolean = false,
    val sportIconRes: Int = ResourceIds.DEFAULT_SPORT_ICON,
    val sportIconVisible: Boolean = false,
    val logoVisible: Boolean = false,
    val logoUrl: String? = null,
    val countryFlagRes: Int = 0,
    val marketsFilterVisible: Boolean = false,
    val marketsFilter: List<ChipViewState> = emptyList(),
    val outrightsFilterVisible: Boolean = false,
    val outrightsFilter: List<ChipViewState> = emptyList(),
    val currentPage: DisplayHeaderViewItem = FIRST_ITEM,
    val selectedMarketTabIndex: Int = 0,
    val selectedOutrightTabIndex: Int = 0,
    val showHeaderTabs: Boolean = false
)
