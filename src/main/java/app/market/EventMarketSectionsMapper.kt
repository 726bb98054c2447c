/*
 * Turns a tabbed market into a group of groups, where each tab becomes a MarketSummary and each
 * market in that tab is mapped by MarketMapper into a single market.
 */
package app.market

import app.markets.MarketItem
import app.markets.MarketSummary
import com.jaldavex.offering.access.api.PellaDexProto

class EventMarketSectionsMapper(
    private val eventMarketSingleMapper: MarketMapper,
) {
    /**
     * The market id fills both id and groupId. A null tab or market list gives an empty list. Each
     * market is named after itself and gets MarketMapper's default event info and selector type.
     */
    fun map(dto: PellaDexProto.Market): MarketItem.GroupOfGroup {
        return MarketItem.GroupOfGroup(
            id = dto.id,
            groupId = dto.id,
            name = dto.name,
            marketContainers = dto.tabsList
                ?.map { tab ->
                    MarketSummary(
                        name = tab.name,
                        singles = tab.marketsList
                            ?.map { market ->
                                eventMarketSingleMapper.map(market, market.name)
                            }
                            .orEmpty(),
                    )
                }
                .orEmpty(),
        )
    }
}
