package app.market

import app.markets.EventInfo
import app.markets.GroupSummary
import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.SelectionListDsl
import com.jaldavex.sdk.extension.orZero

class MarketGroupsMapper(
    private val nullableSelectionsMapper: SelectionListMapper,
) {
    /**
     * Each slider becomes a group and each of its values a single market; null sliders or slider
     * values give empty lists rather than failing.
     */
    fun map(dto: PellaDexProto.Market, eventInfo: EventInfo): MarketItem.MarketProps {
        // Every value of one slider shares marketId = slider.id and differs only by coefficient;
        // mainId points back to the parent market. matchId and rowCount are null when unset,
        // keeping 0 distinct from absent.
        return MarketItem.MarketProps(
            id = dto.id,
            mainId = dto.id,
            name = dto.name,
            subMarkets = dto.sliders?.map { slider ->
                GroupSummary(
                    title = slider.name,
                    id = slider.id,
                    type = slider.type.orZero,
                    subMarkets = slider.sliderValues
                        ?.map { sliderValue ->
                            MarketItem.MarketSingle(
                                marketId = slider.id,
                                mainId = dto.id,
                                isMultiplusAvailable = dto.isAvailableForMultiplus,
                                hasBoost = dto.hasBoost,
                                name = slider.name,
                                isPellaDexEligible = dto.isPelladexEligible,
                                title = dto.description,
                                eventInfo = eventInfo,
                                matchId = dto.takeIf { it.hasMatchId() }?.matchId,
                                layout = listOf(
                                    SelectionListDsl.create(PellaDexProto.SelectionMatrix.newBuilder())
                                        .apply {
                                            // Each value's selections form one matrix, laid out
                                            // with the parent market's type, not anything from the
                                            // slider.
                                            selections.addAll(sliderValue.selections)
                                        }
                                        .build(),
                                ).let { matrix ->
                                    nullableSelectionsMapper.mapLayout(
                                        matrix,
                                        dto.marketType.toMarketLayout(),
                                        false,
                                    )
                                },
                                coefficient = sliderValue.value,
                                rowCount = dto.takeIf { it.hasRowCount() }?.rowCount,
                            )
                        }
                        .orEmpty(),
                )
            }
                .orEmpty(),
        )
    }
}
