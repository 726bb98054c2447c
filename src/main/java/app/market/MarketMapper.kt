package app.market

import app.markets.EventInfo
import app.markets.MarketItem
import app.markets.MarketSelectionType
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.SelectionsBuilder

/** Map [PellaDexProto.Market] to [MarketItem.MarketSingle] */
class MarketMapper(
    private val rowMarketSelectionsMapper: FlatSelectionMapper,
    private val splitCardSelectionsMapper: GroupedSelectionMapper,
    private val nullableSelectionsMapper: SelectionListMapper,
) {
    fun map(
        marketDto: PellaDexProto.Market,
        name: String,
        eventInfo: EventInfo = EventInfo(),
        marketSelectorType: MarketSelectionType = MarketSelectionType.Default,
    ): MarketItem.MarketSingle {
        // Availability, progress and selection are fixed here (true, false, false). eventId comes
        // from eventInfo while matchId comes from the market itself. rowCount is null when the
        // field is unset, so an explicit 0 stays distinct from absent.
        return MarketItem.MarketSingle(
            marketId = marketDto.id,
            name = name,
            title = marketDto.description,
            selector = marketSelectorType,
            isCashoutAvailable = marketDto.isAvailableForCashout,
            isMultiplusAvailable = marketDto.isAvailableForMultiplus,
            hasBoost = marketDto.hasBoost,
            isAvailable = true,
            isInProgress = false,
            isSelected = false,
            isPellaDexEligible = marketDto.isPelladexEligible,
            isRowMarket = marketDto.marketType.toMarketLayout() == MarketLayout.SIMPLE_MARKET,
            eventInfo = eventInfo,
            matchId = marketDto.matchId,
            layout = when (marketDto.marketType.toMarketLayout()) {
                // The main selections form a single simple-market row
                MarketLayout.SIMPLE_MARKET -> listOf(
                    SelectionsBuilder.create(PellaDexProto.SimpleMarket.newBuilder())
                        .apply {
                            // The main selections become one SimpleMarket, so the row mapper
                            // always receives a one-element list.
                            selections.addAll(marketDto.mainSelections)
                        }
                        .build(),
                ).let { rowMarketSelectionsMapper.map(it, false) }

                // These three layouts share one mapper, which gets the resolved layout to tell
                // them apart.
                MarketLayout.MATRIX,
                MarketLayout.SPACED_BLOCKS,
                MarketLayout.MULTI_CHOICE,
                -> nullableSelectionsMapper.mapLayout(
                    dto = marketDto.selectionMatrix,
                    layout = marketDto.marketType.toMarketLayout(),
                    false,
                )

                // Split cards read their own selection field; any unlisted layout gets an empty
                // row list instead of failing.
                MarketLayout.SPLIT_CARD -> splitCardSelectionsMapper.map(marketDto.splitCardSelections, false)

                else -> rowMarketSelectionsMapper.map(emptyList(), false)
            },
            eventId = eventInfo.matchId,
            hasLocalizedSelections = marketDto.marketType.toMarketLayout() == MarketLayout.MATRIX,
            rowCount = marketDto.takeIf { it.hasRowCount() }?.rowCount,
        )
    }
}
