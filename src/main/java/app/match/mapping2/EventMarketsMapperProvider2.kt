/*
 * Dagger-style factory that builds EventMarketsMapper2 from five javax.inject Providers. Callers
 * obtain it through create, which only stores the providers; each get then resolves all five
 * providers and passes the results to newInstance, which calls the constructor. newInstance can
 * also be called directly with ready-made mappers, bypassing the providers. Whether two mappers
 * built by get share dependencies depends entirely on how those providers are scoped.
 */
package app.match.mapping2

import app.market.EventMarketSectionsMapper
import app.market.GroupMapper
import app.market.MarketGroupsMapper
import app.market.MarketMapper
import dagger.internal.Factory

class EventMarketsMapperProvider2(
    private val eventMarketSingleMapper: javax.inject.Provider<MarketMapper>,
    private val eventMarketGroupMapper: javax.inject.Provider<GroupMapper>,
    private val eventMarketSliderMapper: javax.inject.Provider<MarketGroupsMapper>,
    private val eventMarketTabsMapper: javax.inject.Provider<EventMarketSectionsMapper>,
    private val marketSelectorTypeMapper: javax.inject.Provider<MarketSelectionMapper>
) : Factory<EventMarketsMapper2> {

    /**
     * The providers are resolved on every call, never cached here, so each get returns a new
     * EventMarketsMapper2.
     */
    override fun get(): EventMarketsMapper2 {
        return newInstance(
            eventMarketSingleMapper.get(),
            eventMarketGroupMapper.get(),
            eventMarketSliderMapper.get(),
            eventMarketTabsMapper.get(),
            marketSelectorTypeMapper.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            eventMarketSingleMapper: javax.inject.Provider<MarketMapper>,
            eventMarketGroupMapper: javax.inject.Provider<GroupMapper>,
            eventMarketSliderMapper: javax.inject.Provider<MarketGroupsMapper>,
            eventMarketTabsMapper: javax.inject.Provider<EventMarketSectionsMapper>,
            marketSelectorTypeMapper: javax.inject.Provider<MarketSelectionMapper>
        ): EventMarketsMapperProvider2 = EventMarketsMapperProvider2(
            eventMarketSingleMapper,
            eventMarketGroupMapper,
            eventMarketSliderMapper,
            eventMarketTabsMapper,
            marketSelectorTypeMapper
        )

        fun newInstance(
            eventMarketSingleMapper: MarketMapper,
            eventMarketGroupMapper: GroupMapper,
            eventMarketSliderMapper: MarketGroupsMapper,
            eventMarketTabsMapper: EventMarketSectionsMapper,
            marketSelectorTypeMapper: MarketSelectionMapper
        ): EventMarketsMapper2 = EventMarketsMapper2(
            eventMarketSingleMapper,
            eventMarketGroupMapper,
            eventMarketSliderMapper,
            eventMarketTabsMapper,
            marketSelectorTypeMapper
        )
    }
}
