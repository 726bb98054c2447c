package com.jaldavex.core.offer.ui.markets.single

import app.markets.MarketSelection
import visibility.Visibility
import app.odds.ItemSize
import app.odds.OddsViewStateConverter
import com.jaldavex.sdk.extension.orZero

class MarketSelectionViewStateConverter(
    private val oddsViewStateConverter: OddsViewStateConverter
) {

    /**
     * comparativeOdds is null when allSelections is null or has no entry whose oddsSelection.id
     * equals this oddsId. isForceLive is the row's enabled flag, and toggled ids match oddsId as text.
     */
    fun convert(
        marketSelection: MarketSelection,
        allSelections: List<MarketSelection>?,
        toggledSelectionIds: List<String>,
        oddsSize: ItemSize,
        isForceLive: Boolean
    ) = MarketSelectionViewState(
        marketId = marketSelection.jalvedorMarketId.orZero(),
        selectionId = marketSelection.oddsId,
        name = marketSelection.name,
        trendProgress = Visibility.fromNullable(marketSelection.betTrend),
        oddsViewState = oddsViewStateConverter.toCompactViewState(
            odds = marketSelection.oddsSelection.odds,
            previousOdds = allSelections?.firstOrNull { it.oddsSelection.id == marketSelection.oddsId }?.odds,
            disabled = !isForceLive,
            suspended = marketSelection.oddsSelection.isSuspended,
            selected = toggledSelectionIds.contains(marketSelection.oddsId.toString()),
            size = oddsSize
        )
    )

}
