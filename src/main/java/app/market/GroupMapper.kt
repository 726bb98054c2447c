/*
 * Builds a grouped market from a market DTO by deriving its flags from the sub-markets, mapping
 * each sub-market through MarketMapper2, and choosing the display layout from the proto's group
 * layout type.
 */
package app.market

import app.markets.EventInfo
import display.MarketDisplayType as GroupLayout
import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.sdk.extension.isTrue

class GroupMapper(
    private val groupSubMarketMapper: MarketMapper2,
) {
    /**
     * Cashout needs any sub-market to allow it, while multiplus, boost and eligibility need all of
     * them. Because all() on an empty list is true, no sub-markets gives multiplus true but
     * cashout false. A null list sets cashout, multiplus and boost to false and leaves subMarkets
     * null.
     */
    fun map(dto: PellaDexProto.Market, eventInfo: EventInfo): MarketItem.Group {
        return MarketItem.Group(
            id = dto.id,
            isAvailableForCashout = dto.subMarketsList?.any { it.isAvailableForCashout } ?: false,
            isAvailableForMultiplus = dto.subMarketsList?.all { it.isAvailableForMultiplus } ?: false,
            hasBoost = dto.subMarketsList?.all { it.hasBoost.isTrue() } ?: false,
            isPelladexEligible = dto.subMarketsList?.all { it.isPelladexEligible.isTrue() }.isTrue(),
            formattedName = dto.name,
            subMarkets = dto.subMarketsList
                ?.map { subMarket -> groupSubMarketMapper.toMarket(subMarket) },
            eventInfo = eventInfo,
            marketTypeLayout = when (dto.groupLayoutType) {
                // Only the split-card layout type carries over; every other value, including ones
                // this mapper does not list, falls back to NORMAL.
                OfferingAccessProto.GroupLayoutType.GROUP_LAYOUT_TYPE_SPLIT_CARD -> GroupLayout.SPLIT_CARD
                else -> GroupLayout.NORMAL
            },
        )
    }
}
