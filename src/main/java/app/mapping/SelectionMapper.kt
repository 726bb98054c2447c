/*
 * Converts a DorroTia into a Selection. It reuses EventMapper for the event and ResultMapper for
 * the result, and takes the market id and combo label from its market.
 */
package app.mapping

import app.bet.DorroTia
import app.betting.MoneyFactory
import app.betting.Selection

class SelectionMapper(
        private val eventMapper: EventMapper,
        private val resultMapper: ResultMapper
) {
    fun map(selection: DorroTia): Selection {
        val id = selection.id
        val odds = MoneyFactory.of(selection.odds)
        val event = eventMapper.map(selection.event)
        val marketId = selection.market.marketId
        // The Selection's marketName holds the market's comboMarketLabel.
        val marketName = selection.market.comboMarketLabel
        val selectionName = selection.selectionName
        val result = resultMapper.map(selection.result)
        val isOutright = selection.isOutright
        // The source flag isAvaibleForMultiplus fills the Selection's isAvailableForMultiplus.
        val isMultiPlus = selection.isAvaibleForMultiplus

        return Selection(
            id = id,
            odds = odds,
            event = event,
            selectionName = selectionName,
            marketName = marketName,
            marketId = marketId,
            isOutright = isOutright,
            isAvailableForMultiplus = isMultiPlus,
            result = result
        )
    }
}
