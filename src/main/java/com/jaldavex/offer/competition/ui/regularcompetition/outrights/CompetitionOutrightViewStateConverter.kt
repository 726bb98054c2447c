/*
 * Turns a list of markets into per-market item view states for the outright screen.
 * toItemViewStates keeps only MarketItem.Single entries. For each one it builds a title, asks
 * BannerViewStateMapper for the banner, MarketSelectionRowsConverter for the rows and
 * MarketItemsFilter for the separator data. Selections from the previous market list are flattened
 * once and handed to every row conversion.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import app.markets.MarketItem
import app.markets.MarketSelection
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter
import com.jaldavex.core.offer.ui.markets.separator.MarketSeparatorViewState
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowsConverter
import visibility.Visibility

class CompetitionOutrightViewStateConverter(
    private val marketBannerViewStateConverter: BannerViewStateMapper,
    private val marketSelectionRowsViewStateConverter: MarketSelectionRowsConverter,
    private val marketExpandedDataConverter: MarketItemsFilter
) {

    /**
     * Output order follows markets, and non-single markets are dropped, so an input of two single
     * markets and one other market yields two items. A null previousMarkets stays null for the row
     * converter, while a list holding no single markets becomes an empty list.
     */
    fun toItemViewStates(
        markets: List<MarketItem>,
        previousMarkets: List<MarketItem>?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        expandedSelectionId: Long?,
        isLoading: Boolean
    ): List<CompetitionOutrightItemViewState> {
        // Selections of the previously shown single markets, handed to the row converter
        val previousMarketSelections = previousMarkets?.flatMap { market ->
            if(market is MarketItem.Single) {
                market.rowSelectionsLayout.selections
            } else emptyList()
        }

        // Only single markets are turned into items
        return markets.mapNotNull { market ->
            if(market is MarketItem.Single) {
                // Every market receives the same previous selections, toggled ids, expanded list,
                // expandedSelectionId and isLoading.
                market.toViewState(
                    previousMarketSelections = previousMarketSelections,
                    toggledSelectionIds = toggledSelectionIds,
                    expandedList = expandedList,
                    expandedSelectionId = expandedSelectionId,
                    isLoading = isLoading
                )
            } else null
        }
    }

    private fun MarketItem.Single.toViewState(
        previousMarketSelections: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        expandedList: List<MarketExpandedData>,
        expandedSelectionId: Long?,
        isLoading: Boolean
    ): CompetitionOutrightItemViewState {
        // The context is appended only for group markets with a non-empty context. For example,
        // formattedName "Winner" with context "Group A" gives "Winner - Group A"; in any other
        // case the name is used alone.
        val marketName = when {
            marketNameContext.isNotEmpty() && isGroupMarket -> "$formattedName - $marketNameContext"
            else -> formattedName
        }

        // The banner receives expandedSelectionId as its matchId, and the rows receive isLive as
        // the negation of isLoading.
        return CompetitionOutrightItemViewState(
            marketId = id,
            bannerViewState = marketBannerViewStateConverter.toViewState(
                title = marketName,
                market = this,
                matchId = expandedSelectionId
            ),
            rowViewStates = marketSelectionRowsViewStateConverter.convert(
                market = this,
                marketSelections = previousMarketSelections,
                toggledSelectionIds = toggledSelectionIds,
                expandedList = expandedList,
                isLive = !isLoading
            ),
            separatorViewState = marketExpandedDataConverter.buildExpandedData(
                this,
                expandedList
            )?.let {
                // A null result from buildExpandedData hides the separator with Visibility.Gone;
                // otherwise its data is wrapped in a visible separator state.
                Visibility.Visible(MarketSeparatorViewState(expandedData = it))
            } ?: Visibility.Gone
        )
    }
}
