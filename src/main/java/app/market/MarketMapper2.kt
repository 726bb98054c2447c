package app.market

import app.markets.Market
import com.jaldavex.offering.access.api.PellaDexProto

class MarketMapper2(
    private val nullableSelectionsMapper: SelectionListMapper,
    private val grpcSplitCardSelectionMapper: GroupedSelectionMapper,
) {

    /**
     * selectionCount stays null unless the field is present, so an absent count is not read as
     * zero. The untrusted and shouldShowOnAnyCase values are the same for every market.
     */
    fun toMarket(marketDto: PellaDexProto.Market): Market {
        return with(marketDto) {
            Market(
                id = id,
                name = name,
                pellaDexId = pellaDexId,
                shouldShowOnAnyCase = false,
                cardLayout =
                    when (MarketLayoutMapper.fromLayoutType(marketDto.layout)) {
                        // Split cards read only splitCardsList. The selection matrix is ignored
                        // here.
                        MarketLayout.SPLIT_CARD -> grpcSplitCardSelectionMapper.map(marketDto.splitCardsList, false)
                        // Any other layout, SLIDER included, passes an empty list, which mapLayout
                        // turns into an empty SingleCard.
                        MarketLayout.MATRIX,
                        MarketLayout.SPACED_BLOCKS,
                        MarketLayout.MULTI_CHOICE,
                        -> nullableSelectionsMapper.mapLayout(
                            selections = marketDto.selectionMatrixList,
                            layoutType = MarketLayoutMapper.fromLayoutType(marketDto.layout),
                            forceSuspended = false,
                        )
                        else -> nullableSelectionsMapper.mapLayout(
                            selections = listOf(),
                            layoutType = MarketLayoutMapper.fromLayoutType(marketDto.layout),
                            forceSuspended = false,
                        )
                    },
                untrusted = true,
                selectionCount = marketDto.selectionCount.takeIf { marketDto.hasSelectionCount() },
            )
        }
    }
}
