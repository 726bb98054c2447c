/*
 * Holds the match screen's whole display state as one immutable value. The defaults describe an
 * unloaded screen with no event, an empty but visible market list, no empty view and refresh
 * shown. New states can be derived with copy.
 */
package com.jaldavex.offer.match.ui

import app.events.domain.EventDomain
import com.jaldavex.match.ui.chips.ChipsGroupViewState
import com.jaldavex.match.ui.tabs.TabsViewState
import offer.market.viewstate.EmptyViewState
import offer.market.viewstate.MarketItemStates

data class MatchFragmentViewState(
    val items: List<MarketItemStates> = emptyList(),
    val event: EventDomain? = null,
    val chipsGroup: ChipsGroupViewState = ChipsGroupViewState(),
    val tabs: TabsViewState = TabsViewState(),
    val isMatchClosed: Boolean = false,
    val marketListVisible: Boolean = true,
    val emptyViewVisible: Boolean = false,
    val emptyViewViewState: EmptyViewState? = null,
    val refreshIsVisible: Boolean = true,
    val isLoaded: Boolean = false,
    val isReset: Boolean = false,
)
