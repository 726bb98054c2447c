/*
 * Maps a market scorer into a cart entry by copying its fields into a Selection wrapped in
 * CartSelectionData.
 */
package app.alleto

import app.cart.CartSelectionData
import app.markets.MarketSelection
import com.jaldavex.galsavex.domain.models.Selection

/**
 * Turns a scorer of the challenge's market into the slip item that the place-bet step keeps.
 */
object SelectionMapper {

    /**
     * The selection's id is the scorer's oddsId; keys become strings and null keys stay null; the
     * market id is stored as text, 42 becoming "42", while the match id stays a Long.
     */
    fun toBetSlipSelection(selection: MarketSelection, marketId: Long, matchId: Long): CartSelectionData =
        CartSelectionData(
            selection = Selection(
                id = selection.oddsId,
                isLive = selection.isLive,
                odds = selection.odds,
                status = selection.status,
                isAvailableForCashout = selection.isAvailableForCashout,
                isAvailableForMultiplus = selection.isAvailableForMultiplus,
                isSingleOnly = selection.isSingleOnly,
                isOutright = selection.isOutright,
                keys = selection.keys?.map { it.toString() },
                name = selection.name,
                matchId = matchId,
                marketId = marketId.toString(),
            )
        )
}
