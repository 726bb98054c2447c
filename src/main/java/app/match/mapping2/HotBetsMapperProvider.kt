/*
 * Dagger-style factory producing HotBetsMapper from four javax.inject Providers. create stores the
 * providers; get resolves all four on each call and passes them to newInstance, which calls the
 * HotBetsMapper constructor in the same order. The EventMarketsMapper2 it receives is the type
 * EventMarketsMapperProvider2 builds.
 */
package app.match.mapping2

import app.market.MarketMapper
import dagger.internal.Factory

class HotBetsMapperProvider(
    private val eventMarketSingleMapper: javax.inject.Provider<MarketMapper>,
    private val eventGroupMarketMapper: javax.inject.Provider<EventMarketsMapper2>,
    private val hotMarketSelectionMapper: javax.inject.Provider<HotBetMapper>,
    private val marketSelectorTypeMapper: javax.inject.Provider<MarketSelectionMapper>
) : Factory<HotBetsMapper> {

    /**
     * No caching happens here: every call yields a new HotBetsMapper with whatever instances the
     * providers return.
     */
    override fun get(): HotBetsMapper {
        return newInstance(
            eventMarketSingleMapper.get(),
            eventGroupMarketMapper.get(),
            hotMarketSelectionMapper.get(),
            marketSelectorTypeMapper.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(
            eventMarketSingleMapper: javax.inject.Provider<MarketMapper>,
            eventGroupMarketMapper: javax.inject.Provider<EventMarketsMapper2>,
            hotMarketSelectionMapper: javax.inject.Provider<HotBetMapper>,
            marketSelectorTypeMapper: javax.inject.Provider<MarketSelectionMapper>
        ): HotBetsMapperProvider = HotBetsMapperProvider(
            eventMarketSingleMapper,
            eventGroupMarketMapper,
            hotMarketSelectionMapper,
            marketSelectorTypeMapper
        )

        fun newInstance(
            eventMarketSingleMapper: MarketMapper,
            eventGroupMarketMapper: EventMarketsMapper2,
            hotMarketSelectionMapper: HotBetMapper,
            marketSelectorTypeMapper: MarketSelectionMapper
        ): HotBetsMapper = HotBetsMapper(
            eventMarketSingleMapper,
            eventGroupMarketMapper,
            hotMarketSelectionMapper,
            marketSelectorTypeMapper
        )
    }
}
