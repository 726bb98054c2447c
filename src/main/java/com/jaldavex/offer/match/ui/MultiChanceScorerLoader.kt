/*
 * When given an event, it reads the event's contestants and one market's selections and pushes the
 * combined data into the view model's eventSubjectRelay for its subscribers.
 */
package com.jaldavex.offer.match.ui

import com.jaldavex.match.ui.market.multichancescorer.MultiChanceScorerData
import com.jaldavex.match.ui.market.multichancescorer.toScorerOddsData
import app.events.domain.EventDomain
import app.markets.MarketItem as EventGroupMarket

/**
 * Builds MultiChanceScorerData from the single market with the given id and emits it.
 */
class MultiChanceScorerLoader(
    private val viewModel: MatchFragmentViewModel,
    private val marketId: Long,
) : (EventDomain) -> Unit {

    override fun invoke(event: EventDomain) = publishScorerSelection(event)

    fun publishScorerSelection(event: EventDomain) {
        // first throws NoSuchElementException if no market has this id or if that market is not a
        // Single; because the predicate checks the type, the cast after it cannot fail.
        val scorerSelection = event.marketsDomain.markets
            .first { it.id == marketId && it is EventGroupMarket.Single } as EventGroupMarket.Single
        // Contestants must be non-null, or the !! throws NullPointerException; the odds keep the
        // order of the market's row selections, with one entry per selection.
        viewModel.eventSubjectRelay.accept(
            MultiChanceScorerData(
                contestantsWithPlayers = event.contestants!!,
                odds = scorerSelection.rowSelectionsLayout.selections.map { selection ->
                    selection.toScorerOddsData()
                },
            ),
        )
    }
}
