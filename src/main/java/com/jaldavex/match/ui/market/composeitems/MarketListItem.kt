/*
 * Defines the closed set of row kinds a market list can hold, each wrapping exactly one view
 * state. Because the interface is sealed, a `when` over an item can be exhaustive without an else
 * branch.
 */
package com.jaldavex.match.ui.market.composeitems

import com.jaldavex.core.offer.ui.markets.banner.MarketBannerViewState
import com.jaldavex.core.offer.ui.markets.grouped.GroupedMarketSelectionsRowViewState
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparatorViewState
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewState

sealed interface MarketListItem {
    data class Subtitle(
        val viewState: MarketSubtitleViewState
    ) : MarketListItem

    data class Separator(
        val viewState: MarketSeparatorViewState
    ) : MarketListItem

    data class GroupMarketSelectionsRow(
        val viewState: GroupedMarketSelectionsRowViewState
    ) : MarketListItem

    data class Selection(
        val viewState: MarketSelectionRowViewState
    ) : MarketListItem

    data class Banner(
        val viewState: MarketBannerViewState
    ) : MarketListItem

    /**
     * Space carries no data, so a single object stands for every spacer row.
     */
    data object Space : MarketListItem
}
