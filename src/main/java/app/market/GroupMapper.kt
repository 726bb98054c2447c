package app.market

import app.markets.EventInfo
import app.markets.GroupLayout
import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto
import com.jaldavex.offering.access.api.OfferingAccessProto
import com.jaldavex.sdk.extension.isTrue

class GroupMapper(
    private val groupSubMarketMapper: MarketMapper2,
) {
    /**
     * With null sub-markets every flag is false; with an empty list the all() flags become true
     * while cashout, using any(), stays false.
     */
    fun map(dto: PellaDexProto.Market, eventInfo: EventInfo): MarketItem.Group2 {
        return MarketItem.Group2(
            id = dto.id,
            isCashoutAvailable = dto.subMarkets?.any { it.isAvailableForCashout } ?: false,
            isMultiplusAvailable = dto.subMarkets?.all { it.isAvailableForMultiplus } ?: false,
            hasBoost = dto.subMarkets?.all { it.hasBoost.isTrue() } ?: false,
            isPellaDexEligible = dto.subMarkets?.all { it.isPelladexEligible.isTrue() }.isTrue(),
            title = dto.name,
            subMarkets = dto.subMarkets
                ?.map { subMarket -> groupSubMarketMapper.map(subMarket) },
            eventInfo = eventInfo,
            layout = when (dto.groupLayoutType) {
                // Only split-card maps to SPLIT_CARD; every other type, including unlisted ones,
                // falls back to NORMAL.
                OfferingAccessProto.GroupLayoutType.GROUP_LAYOUT_TYPE_SPLIT_CARD -> GroupLayout.SPLIT_CARD
                else -> GroupLayout.NORMAL
            },
        )
    }
}
