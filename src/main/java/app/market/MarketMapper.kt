/*
 * Builds one single-market item from a market DTO by copying its flags, description and match id
 * and picking a selection layout from the layout type. Simple rows go to FlatSelectionMapper,
 * matrix-like layouts to SelectionListMapper and split cards to GroupedSelectionMapper, and each
 * of them is called with suspension off.
 */
package app.market

import app.markets.EventInfo
import app.markets.MarketItem
import app.markets.MarketSelectionType
import com.jaldavex.offering.access.api.PellaDexProto

/** Map [PellaDexProto.Market] to [MarketItem.Single] */
class MarketMapper(
    private val rowMarketSelectionsMapper: FlatSelectionMapper,
    private val splitCardSelectionsMapper: GroupedSelectionMapper,
    private val nullableSelectionsMapper: SelectionListMapper,
) {
    /**
     * The caller supplies name, which is not read from the DTO. eventInfo defaults to a new
     * EventInfo and marketSelectorType to Default, and EventMarketSectionsMapper relies on these
     * defaults when it passes only the market and its name.
     */
    fun map(
        marketDto: PellaDexProto.Market,
        name: String,
        eventInfo: EventInfo = EventInfo(),
        marketSelectorType: MarketSelectionType = MarketSelectionType.Default,
    ): MarketItem.Single {
        // Availability is fixed here (not suspended). matchId comes from the market itself.
        return MarketItem.Single(
            id = marketDto.id,
            formattedName = name,
            fullName = marketDto.description,
            marketSelectorType = marketSelectorType,
            isAvailableForCashout = marketDto.isAvailableForCashout,
            isAvailableForMultiplus = marketDto.isAvailableForMultiplus,
            hasBoost = marketDto.hasBoost,
            isSuspended = false,
            isPelladexEligible = marketDto.isPelladexEligible,
            eventInfo = eventInfo,
            matchId = marketDto.matchId,
            rowSelectionsLayout = when (MarketLayoutMapper.fromLayoutType(marketDto.layout)) {
                // The main selections form a single simple-market row
                MarketLayout.SIMPLE_MARKET -> listOf(
                    // The main selections become one group, so the row mapper always receives a
                    // one-element list.
                    PellaDexProto.SelectionGroup.newBuilder().addAllSelections(marketDto.mainSelectionsList).build(),
                ).let { rowMarketSelectionsMapper.map(it, false) }

                // These three layouts share one path, and the recomputed layout type tells
                // SelectionListMapper which one to build.
                MarketLayout.MATRIX,
                MarketLayout.SPACED_BLOCKS,
                MarketLayout.MULTI_CHOICE,
                -> nullableSelectionsMapper.mapLayout(
                    selections = marketDto.selectionMatrixList,
                    layoutType = MarketLayoutMapper.fromLayoutType(marketDto.layout),
                    forceSuspended = false,
                )

                // Split cards read splitCardsList. Any layout not listed here hands the row mapper
                // an empty list, so all of the DTO's selection fields are ignored.
                MarketLayout.SPLIT_CARD -> splitCardSelectionsMapper.map(marketDto.splitCardsList, false)

                else -> rowMarketSelectionsMapper.map(emptyList(), false)
            },
        )
    }
}
