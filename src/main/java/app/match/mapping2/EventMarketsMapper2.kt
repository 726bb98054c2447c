/*
 * Turns one protobuf market into a MarketItem by converting its layout with
 * MarketLayoutMapper.fromLayoutType and handing the market to the one injected mapper that matches
 * that layout. The when is used as an expression and has no else branch, so any new MarketLayout
 * value will not compile until a branch is added here.
 */
package app.match.mapping2

import app.market.EventMarketSectionsMapper
import app.market.GroupMapper
import app.market.MarketGroupsMapper
import app.market.MarketLayout
import app.market.MarketLayoutMapper
import app.market.MarketMapper
import app.markets.EventInfo
import app.markets.MarketItem
import com.jaldavex.offering.access.api.PellaDexProto

class EventMarketsMapper2(
    private val eventMarketSingleMapper: MarketMapper,
    private val eventMarketGroupMapper: GroupMapper,
    private val eventMarketSliderMapper: MarketGroupsMapper,
    private val eventMarketTabsMapper: EventMarketSectionsMapper,
    private val marketSelectorTypeMapper: MarketSelectionMapper

) {
    fun map(market: PellaDexProto.Market, eventInfo: EventInfo): MarketItem {
        return when (MarketLayoutMapper.fromLayoutType(market.layout)) {
            MarketLayout.UNSPECIFIED,
            MarketLayout.MULTI_CHOICE,
            MarketLayout.MATRIX,
            MarketLayout.SPACED_BLOCKS,
            MarketLayout.SPLIT_CARD,
            MarketLayout.SIMPLE_MARKET -> {
                // Six layouts, UNSPECIFIED among them, share the single-market mapper, which also
                // receives the market name and a selection type derived from the same market.
                eventMarketSingleMapper.map(
                    market,
                    market.name,
                    eventInfo,
                    marketSelectorTypeMapper.toMarketSelection(market)
                )
            }

            MarketLayout.GROUP -> {
                eventMarketGroupMapper.map(market, eventInfo)
            }

            MarketLayout.SLIDER -> {
                eventMarketSliderMapper.map(market, eventInfo)
            }

            MarketLayout.TABS -> {
                // Only the market is passed for TABS, so eventInfo is dropped for this layout.
                eventMarketTabsMapper.map(market)
            }
        }
    }
}
