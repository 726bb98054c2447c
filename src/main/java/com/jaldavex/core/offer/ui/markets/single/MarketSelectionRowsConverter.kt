/*
 * Turns one single market into its selection row view states: filterVisibleSelections picks the
 * selections for the market and expandedList, then the mapper builds one row per returned
 * selection, in the same order.
 */
package com.jaldavex.core.offer.ui.markets.single

import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter
import app.markets.MarketItem
import app.markets.MarketSelection

class MarketSelectionRowsConverter(
    private val marketSelectionRowViewStateConverter: MarketSelectionRowViewStateMapper,
    private val marketExpandedDataConverter: MarketItemsFilter,
) {
    /**
     * marketSelections, toggledSelectionIds and isLive pass unchanged to every row.
     */
    fun convert(
        market: MarketItem.Single,
        marketSelections: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        isLive: Boolean
    ) = marketExpandedDataConverter.filterVisibleSelections(
        market, expandedList
    ).map { marketSelection ->
        marketSelectionRowViewStateConverter.toRowViewState(
            marketSelection, marketSelections, toggledSelectionIds, isLive
        )
    }
}
