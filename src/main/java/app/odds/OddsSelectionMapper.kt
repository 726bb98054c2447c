/*
 * Turns a market selection into an OddsSelection.Main. It builds the view state through the
 * converter and works out trend visibility from the selection's live flag and bet trend.
 */
package app.odds

import app.markets.MarketSelection
import state.LegacyVisibilityState

public class OddsSelectionMapper(
    private val oddsViewStateConverter: OddsViewStateConverter,
    private val oddsShapeConverter: OddsAlignmentCalculator,
) {
    public fun toOddsSelection(
        marketSelection: MarketSelection,
        trendInput: MarketSelection?,
        position: Int,
        totalSize: Int,
        isMarketSelected: Boolean,
    ): OddsSelection {
        val selection = marketSelection.oddsSelection
        // The trend input's odds serve as the previous odds for the trend arrow. The cell's
        // alignment comes from its position among totalSize cells.
        val viewState = oddsViewStateConverter.toViewState(
            selection.odds,
            trendInput?.oddsSelection?.odds,
            selection.name,
            selection.isDisabled,
            selection.isSuspended,
            oddsShapeConverter.alignFor(position, totalSize),
            isMarketSelected,
        )
        return OddsSelection.Main(
            marketSelection.oddsId,
            viewState,
            // The bet trend is only shown for non-live selections that have one.
            LegacyVisibilityState(!marketSelection.isLive && marketSelection.betTrend != null, marketSelection.betTrend ?: 0),
            selection.isSuspended,
        )
    }
}
