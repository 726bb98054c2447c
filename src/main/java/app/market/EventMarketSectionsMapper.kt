package app.market

import app.markets.MarketItem
import app.markets.MarketSummary
import com.jaldavex.offering.access.api.PellaDexProto

class EventMarketSectionsMapper(
    private val eventMarketSingleMapper: MarketMapper,
) {
    /**
     * selectedGroupId starts as the market's own id. Each tab market is mapped with its own name,
     * a default EventInfo and the simple-market selector; null tabs or markets give empty lists.
     */
    fun map(dto: PellaDexProto.Market): MarketItem.GroupOfGroup {
        return MarketItem.GroupOfGroup(
            id = dto.id,
            selectedGroupId = dto.id,
            title = dto.name,
            groups = dto.tabs
                ?.map { tab ->
                    MarketSummary(
                        name = tab.name,
                        markets = tab.markets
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
