package composables

import app.markets.CompetitionEvent
import app.markets.MarketItem
import app.markets.MarketSelection

/**
 * Receives the selection a card's odds button picked, with its event and market.
 */
interface ComposableContent {
    fun onMarketSelected(event: CompetitionEvent, market: MarketItem.Single, selection: MarketSelection)
}
