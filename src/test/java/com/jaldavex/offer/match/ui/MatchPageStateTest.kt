/*
 * Tests the match page's view state by calling its reducers directly as functions on plain state
 * objects, so no Android runner is needed. ChipsResetter and LoadingStateReducer each take a state
 * and return a new one. MatchStateUpdater is built from an event, chips and tabs, and is then
 * invoked on a state. The first test chains the three in refresh, resume and event order, each
 * output feeding the next step. The second test checks which empty-view state an event with no
 * markets picks.
 */
package com.jaldavex.offer.match.ui

import app.events.domain.EventDomain
import app.events.domain.EventMarketsDomain
import app.events.domain.EventSport
import app.parse.MatchStatus
import com.jaldavex.core.scoreboard.domain.Scoreboard
import com.jaldavex.match.ui.chips.ChipsGroupViewState
import com.jaldavex.match.ui.tabs.TabsViewState
import java.util.Date
import match.header.CategoryInfo
import match.header.MatchHeaderDomain
import offer.market.viewstate.EmptyViewState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The match page's list state as its view model moves it: a refresh resets it, a resume loads, an event fills it. */
class MatchPageStateTest {

    /**
     * Builds an event with empty market lists and repeats the live flag in the header, the match
     * status and the markets so they agree. Only isLive, hasLiveStreaming and categories change
     * between cases.
     */
    private fun event(isLive: Boolean, hasLiveStreaming: Boolean = false, categories: List<CategoryInfo>? = null) = EventDomain(
        eventId = 1L, isLive = isLive,
        matchHeaderDomain = MatchHeaderDomain(Scoreboard(), 1L, 2L, false, isLive, null, null, null,
            if (isLive) MatchStatus.Live else MatchStatus.Prematch, hasLiveStreaming, "1", null, null),
        marketsDomain = EventMarketsDomain(emptyList(), null, emptyList(), emptyList(), isLive),
        sport = EventSport("1", "Football"), competitionName = "Ligue", eventName = "A - B", date = Date(),
        contestants = null, liveId = null, scoreboard = null, countryCode = null, competitionId = 2L, logoRatio = null,
        isPellaDexAvailable = false, eventCompetition = null, hasLiveStreaming = hasLiveStreaming, openMarketCount = null,
        isMatchOfTheDay = false, visual = null, velvaRo = emptyList(), boostedOdds = emptyList(), performInfo = null,
        categories = categories, subCategories = null,
    )

    /**
     * Applies an updater with an empty first list, visible filter chips and default tabs to the
     * given state. When no state is passed, a fresh default one is used.
     */
    private fun update(event: EventDomain, state: MatchFragmentViewState = MatchFragmentViewState()) =
        MatchStateUpdater(emptyList(), event, ChipsGroupViewState(filtersVisible = true), TabsViewState())(state)

    @Test
    fun `a refresh resets, a resume shows loading and the next event fills the page`() {
        // From a default state, the reset sets isReset and fades the filter chips to alpha 0.
        val reset = ChipsResetter(MatchFragmentViewState())
        assertTrue(reset.isReset)
        assertEquals(0f, reset.chipsGroup.filtersAlpha)

        // Loading clears the reset flag and disables the chips until an event arrives.
        val loading = LoadingStateReducer(reset)
        assertFalse(loading.isReset)
        assertFalse(loading.chipsGroup.isEnabled)
        assertEquals(EmptyViewState.Loading, loading.emptyViewViewState)

        // A live event with no streaming and no categories leaves the empty view on Live and
        // enables the chips again.
        val loaded = update(event(isLive = true), loading)
        assertTrue(loaded.isLoaded)
        assertTrue(loaded.chipsGroup.isEnabled)
        assertEquals(EmptyViewState.Live, loaded.emptyViewViewState)
    }

    @Test
    fun `an empty page shows the categories first, then the live streaming state, and nothing before the match`() {
        // Categories take precedence over streaming: with both present, the empty view shows
        // Categories.
        assertEquals(EmptyViewState.Categories,
            update(event(isLive = true, hasLiveStreaming = true, categories = listOf(CategoryInfo("c", "Buts")))).emptyViewViewState)
        assertEquals(EmptyViewState.LiveWithStreaming, update(event(isLive = true, hasLiveStreaming = true)).emptyViewViewState)
        // Before the match, streaming does not matter: the empty view is hidden and its state is
        // null.
        val prematch = update(event(isLive = false, hasLiveStreaming = true))
        assertFalse(prematch.emptyViewVisible)
        assertNull(prematch.emptyViewViewState)
    }
}
