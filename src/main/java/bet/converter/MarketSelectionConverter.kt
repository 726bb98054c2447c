/*
 * Copies a selection's name, its market's combo label and market id, and its odds, converted by
 * toBigDecimalWithScale, into a BetMarketSelection.
 */
package bet.converter

import app.bet.DorroTia
import com.jaldavex.match.domain.model.bet.BetMarketSelection
import com.jaldavex.sdk.extension.toBigDecimalWithScale

class MarketSelectionConverter {

    fun toMarketSelection(dorroTia: DorroTia): BetMarketSelection {
        return BetMarketSelection(
            selectionLabel = dorroTia.selectionName,
            marketLabel = dorroTia.market.comboMarketLabel,
            marketId = dorroTia.market.marketId,
            odds = dorroTia.odds.toBigDecimalWithScale()
        )
    }
}
