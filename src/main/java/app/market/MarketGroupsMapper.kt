/*
 * Maps a market that has sliders into a props item. Each slider becomes a MarketViewHelper, and
 * each slider value becomes a single market whose selections are wrapped in a one-row matrix and
 * laid out by SelectionListMapper using the market's layout. Flags, description and match id come
 * from the parent market, not from the slider.
 */
package app.market

import app.markets.EventInfo
import app.markets.MarketViewHelper
import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.SelectionListDsl

class MarketGroupsMapper(
    private val nullableSelectionsMapper: SelectionListMapper,
) {
    /**
     * For example, two sliders with three values each produce two helpers with three singles
     * apiece, six singles in all. A null slider or value list gives an empty list, and matchId
     * stays null unless the market has one set.
     */
    fun map(dto: PellaDexProto.Market, eventInfo: EventInfo): MarketItem.Props {
        // Every value of one slider shares id = slider.id and differs only by its numeric value;
        // groupId points back to the parent market.
        return MarketItem.Props(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            propsMarkets = dto.slidersList?.map { slider ->
                MarketViewHelper(
                    marketListId = slider.name,
                    groupId = slider.id,
                    singles = slider.sliderValuesList
                        ?.map { sliderValue ->
                            MarketItem.Single(
                                id = slider.id,
                                groupId = dto.id,
                                isAvailableForMultiplus = dto.isAvailableForMultiplus,
                                hasBoost = dto.hasBoost,
                                formattedName = slider.name,
                                isPelladexEligible = dto.isPelladexEligible,
                                fullName = dto.description,
                                eventInfo = eventInfo,
                                matchId = dto.takeIf { it.hasMatchId() }?.matchId,
                                rowSelectionsLayout = listOf(
                                    SelectionListDsl.create(PellaDexProto.SelectionMatrix.newBuilder())
                                        .apply {
                                            // Each selection of this slider value gets its own
                                            // Selection2 entry, and the enclosing listOf hands
                                            // mapLayout a list with one matrix. The third
                                            // argument, named forceSuspended in MarketMapper, is
                                            // false here.
                                            getSelections().addAllSelections(
                                                sliderValue.selectionsList.map { PellaDexProto.Selection2.newBuilder().setSelection(it).build() },
                                            )
                                        }
                                        .build(),
                                ).let { matrix ->
                                    nullableSelectionsMapper.mapLayout(
                                        matrix,
                                        MarketLayoutMapper.fromLayoutType(dto.layout),
                                        false,
                                    )
                                },
                                numericValue = sliderValue.value,
                            )
                        }
                        .orEmpty(),
                )
            }
                .orEmpty(),
        )
    }
}
