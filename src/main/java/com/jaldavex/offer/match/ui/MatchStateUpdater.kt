/*
 * Applies freshly built market items, chips and tabs for an event to the match view state. It also
 * marks the state as loaded and clears the reset flag. The event's live flag, streaming flag and
 * categories then decide whether the empty view shows and which empty state it gets.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.match.ui.chips.ChipsGroupViewState
import com.jaldavex.match.ui.tabs.TabsViewState
import app.events.domain.EventDomain
import offer.market.viewstate.EmptyViewState
import offer.market.viewstate.MarketItemStates

class MatchStateUpdater(
    private val itemsList: List<MarketItemStates>,
    private val domain: EventDomain,
    private val chipsGroupViewState: ChipsGroupViewState,
    private val tabsViewState: TabsViewState
) : (MatchFragmentViewState) -> MatchFragmentViewState {

    override fun invoke(state: MatchFragmentViewState) = updateState(state)

    /**
     * The empty view is visible only when there are no items and the event is live or has
     * categories; for example, an event with no items that is not live and has no categories keeps
     * it hidden with a null state. When items are present, the empty state is null.
     */
    fun updateState(state: MatchFragmentViewState): MatchFragmentViewState =
        state.copy(
            items = itemsList,
            chipsGroup = chipsGroupViewState,
            tabs = tabsViewState,
            isLoaded = true,
            emptyViewVisible = itemsList.isEmpty() && (domain.isLive || domain.categories != null),
            emptyViewViewState = if (itemsList.isEmpty()) getEmptyState() else null,
            isReset = false
        )

    /**
     * The order of checks sets priority: categories win over live, and a live event with streaming
     * gets LiveWithStreaming before plain Live.
     */
    private fun getEmptyState(): EmptyViewState? = when {
        domain.categories != null -> EmptyViewState.Categories
        domain.hasLiveStreaming && domain.isLive -> EmptyViewState.LiveWithStreaming
        domain.isLive -> EmptyViewState.Live
        else -> null
    }
}
