package com.jaldavex.offer.match.ui.converter

import com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewStateMapper
import app.odds.OddsViewStateConverter
import app.providers2.StringResolver

/**
 * Holds deferred dependencies and builds a new EventMarketViewStateConverter on every get();
 * nothing here caches an instance.
 */
class MarketViewStateConverterProvider(
    private val resourceProvider: n90.a_2<StringResolver>,
    private val marketBannerViewStateConverter: n90.a_2<BannerViewStateMapper>,
    private val marketSelectionRowViewStateConverter: n90.a_2<MarketSelectionRowViewStateMapper>,
    private val oddsViewStateConverter: n90.a_2<OddsViewStateConverter>,
    private val mainMarketsViewStateConverter: n90.a_2<MainMarketsViewStateMapper>
) : n80.c_2<EventMarketViewStateConverter> {

    companion object {
        @JvmStatic
        fun create(
            resourceProvider: n90.a_2<StringResolver>,
            marketBannerViewStateConverter: n90.a_2<BannerViewStateMapper>,
            marketSelectionRowViewStateConverter: n90.a_2<MarketSelectionRowViewStateMapper>,
            oddsViewStateConverter: n90.a_2<OddsViewStateConverter>,
            mainMarketsViewStateConverter: n90.a_2<MainMarketsViewStateMapper>
        ): MarketViewStateConverterProvider {
            return MarketViewStateConverterProvider(
                resourceProvider,
                marketBannerViewStateConverter,
                marketSelectionRowViewStateConverter,
                oddsViewStateConverter,
                mainMarketsViewStateConverter
            )
        }

        /**
         * Takes already resolved instances, so a converter can be built without the deferred
         * wrappers; argument order must match the EventMarketViewStateConverter constructor.
         */
        fun createMatchViewStateConverter(
            resourceProvider: StringResolver,
            marketBannerViewStateConverter: BannerViewStateMapper,
            marketSelectionRowViewStateConverter: MarketSelectionRowViewStateMapper,
            oddsViewStateConverter: OddsViewStateConverter,
            mainMarketsViewStateConverter: MainMarketsViewStateMapper
        ): EventMarketViewStateConverter {
            return EventMarketViewStateConverter(
                resourceProvider,
                marketBannerViewStateConverter,
                marketSelectionRowViewStateConverter,
                oddsViewStateConverter,
                mainMarketsViewStateConverter
            )
        }
    }

    /**
     * Each dependency's get() is called once per call, in constructor order.
     */
    override fun get(): EventMarketViewStateConverter {
        return createMatchViewStateConverter(
            resourceProvider.get(),
            marketBannerViewStateConverter.get(),
            marketSelectionRowViewStateConverter.get(),
            oddsViewStateConverter.get(),
            mainMarketsViewStateConverter.get()
        )
    }
}
