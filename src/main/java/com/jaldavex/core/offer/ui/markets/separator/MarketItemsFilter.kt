/*
 * Decides how many selection rows a market shows and what toggle record its separator carries.
 * Both methods look the market up in a caller-held list of expansion records.
 */
package com.jaldavex.core.offer.ui.markets.separator

import app.markets.MarketItem

/**
 * filterVisibleSelections keeps a row when the market is expanded, when its index is below 3, or
 * when there are exactly 4 rows. For example, 6 collapsed rows show indices 0 to 2, 4 rows all
 * show, and 3 or fewer rows always all show.
 */
class MarketItemsFilter {
    /**
     * Filtered items based on expandable items list.
     * Display only the first 3 items if they exceed 4 items and market is not expanded.
     */
    internal fun filterVisibleSelections(
        market: MarketItem.Single,
        expandedList: List<MarketExpandedData>,
        type: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
    ) = market.rowSelectionsLayout.rows.filterIndexed { index, _ ->
        isMarketExpanded(
            expandedList,
            market,
            type,
        ) ||
            index < INITIAL_COUNT + EXPANDED_NUMBER_MAX_ITEMS ||
            market.rowSelectionsLayout.rows.size ==
            INITIAL_COUNT + CONDENSED_NUMBER_MAX_ITEMS
    }

    /**
     * Build expandable data if more than 4 items are displayed
     * return null otherwise
     */
    internal fun buildExpandedData(
        market: MarketItem.Single,
        expandedList: List<MarketExpandedData>,
    ): MarketExpandedData? {
        // This counts selections, not rows: 5 selections yield a record, while 4 yield null and no
        // toggle.
        return if (hasMoreThanFourItems(market.rowSelectionsLayout.selections)) {
            MarketExpandedData(
                market.id,
                isMarketExpanded(expandedList, market),
            )
        } else {
            null
        }
    }

    private fun hasMoreThanFourItems(list: List<Any>) = list.size > CONDENSED_NUMBER_MAX_ITEMS

    private fun isMarketExpanded(
        list: List<MarketExpandedData>,
        market: MarketItem.Single,
        type: MarketSeparatorPosition = MarketSeparatorPosition.NONE,
    ) = list.any {
        // Id, flag and position must all match, so a record for another separator position leaves
        // this market collapsed.
        it.id == market.id &&
            it.isExpand &&
            it.type == type
    }

    private companion object {
        private const val INITIAL_COUNT = 0
        private const val EXPANDED_NUMBER_MAX_ITEMS = 3
        private const val CONDENSED_NUMBER_MAX_ITEMS = 4
    }
}
