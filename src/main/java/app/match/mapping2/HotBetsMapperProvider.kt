package app.match.mapping2

import app.market.MarketMapper
import n80.c_2

/**
 * Defers HotBetsMapper construction until get() is called.
 */
class HotBetsMapperProvider(
    private val eventMarketSingleMapper: n90.a_2<MarketMapper>,
    private val eventGroupMarketMapper: n90.a_2<EventMarketsMapper2>,
    private val hotMarketSelectionMapper: n90.a_2<CalsaLorMapper>,
    private val marketSelectorTypeMapper: n90.a_2<MarketSelectionMapper>
) : c_2<HotBetsMapper> {

    /**
     * Builds a new HotBetsMapper on every call, reading all four dependencies each time.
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

        /**
         * Only keeps the wrappers; nothing is resolved until get().
         */
        @JvmStatic
        fun create(
            eventMarketSingleMapper: n90.a_2<MarketMapper>,
            eventGroupMarketMapper: n90.a_2<EventMarketsMapper2>,
            hotMarketSelectionMapper: n90.a_2<CalsaLorMapper>,
            marketSelectorTypeMapper: n90.a_2<MarketSelectionMapper>
        ): HotBetsMapperProvider = HotBetsMapperProvider(
            eventMarketSingleMapper,
            eventGroupMarketMapper,
            hotMarketSelectionMapper,
            marketSelectorTypeMapper
        )

        /**
         * The argument order must match the HotBetsMapper constructor.
         */
        fun newInstance(
            eventMarketSingleMapper: MarketMapper,
            eventGroupMarketMapper: EventMarketsMapper2,
            hotMarketSelectionMapper: CalsaLorMapper,
            marketSelectorTypeMapper: MarketSelectionMapper
        ): HotBetsMapper = HotBetsMapper(
            eventMarketSingleMapper,
            eventGroupMarketMapper,
            hotMarketSelectionMapper,
            marketSelectorTypeMapper
        )
    }
}
