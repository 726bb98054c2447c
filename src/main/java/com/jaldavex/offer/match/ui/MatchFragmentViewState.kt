package com.jaldavex.offer.match.ui

import com.jaldavex.match.ui.chips.ChipsGroupViewState
import com.jaldavex.match.ui.tabs.TabsViewState
import offer.market.viewstate.EmptyViewState
import offer.market.viewstate.MarketItemStates

/**
 * Defaults describe the initial screen: no markets yet, list shown, empty view hidden, refresh
 * visible.
 */
data class MatchFragmentViewState(
    val itemsList: List<MarketItemStates> = emptyList(),
    val chipsGroupViewState: ChipsGroupViewState = ChipsGroupViewState(),
    val tabsViewState: TabsViewState = TabsViewState(),
    val marketListVisible: Boolean = true,
    val emptyViewVisible: Boolean = false,
    val emptyViewViewState: EmptyViewState? = null,
    val refreshIsVisible: Boolean = true,
    val isLoaded: Boolean = false,
    val isReset: Boolean = false,
)
