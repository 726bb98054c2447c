/*
 * Maps a proto market to a MarketItem.Single and picks how its selections are laid out from the
 * market's layout value. Split-card markets go to GroupedSelectionMapper. Matrix, slider,
 * spaced-block and multi-choice markets go to SelectionListMapper with their selection matrix.
 * Every other layout ends as an empty card. forceSuspended is false on every call made here.
 */
package app.market

import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto

class MarketMapper2(
    private val nullableSelectionsMapper: SelectionListMapper,
    private val grpcSplitCardSelectionMapper: GroupedSelectionMapper,
) {

    /** A group's sub-market as the single market the group holds. */
    fun toMarket(marketDto: PellaDexProto.Market): MarketItem.Single {
        return with(marketDto) {
            MarketItem.Single(
                id = id,
                formattedName = name,
                rowSelectionsLayout =
                    when (MarketLayoutMapper.fromLayoutType(marketDto.layout)) {
                        // SPLIT_CARD reads splitCardsList, while the branches below read
                        // selectionMatrixList, so a market's selections come only from the list
                        // that matches its layout.
                        MarketLayout.SPLIT_CARD -> grpcSplitCardSelectionMapper.map(marketDto.splitCardsList, false)
                        // Any other layout passes an empty list, which mapLayout
                        // turns into an empty SingleCard.
                        MarketLayout.MATRIX,
                        MarketLayout.SLIDER,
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
            )
        }
    }
}
