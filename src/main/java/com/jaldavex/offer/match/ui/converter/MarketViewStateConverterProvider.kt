/*
 * Dagger factory that builds an EventMarketViewStateConverter from five injected Providers. get()
 * pulls one instance from each Provider and passes them to createMatchViewStateConverter, which
 * calls the converter's constructor. Nothing is cached, so every get() call builds a new
 * converter. Whether its dependencies are shared depends on how their Providers are scoped.
 */
package com.jaldavex.offer.match.ui.converter

import com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.main.MainMarketsViewStateMapper
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowViewStateMapper
import app.odds.OddsViewStateConverter
import app.providers2.StringResolver

class MarketViewStateConverterProvider(
    private val resourceProvider: javax.inject.Provider<StringResolver>,
    private val marketBannerViewStateConverter: javax.inject.Provider<BannerViewStateMapper>,
    private val marketSelectionRowViewStateConverter: javax.inject.Provider<MarketSelectionRowViewStateMapper>,
    private val oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
    private val mainMarketsViewStateConverter: javax.inject.Provider<MainMarketsViewStateMapper>
) : dagger.internal.Factory<EventMarketViewStateConverter> {

    /**
     * create wraps Providers into a factory, while createMatchViewStateConverter takes resolved
     * instances and builds the converter directly.
     */
    companion object {
        @JvmStatic
        fun create(
            resourceProvider: javax.inject.Provider<StringResolver>,
            marketBannerViewStateConverter: javax.inject.Provider<BannerViewStateMapper>,
            marketSelectionRowViewStateConverter: javax.inject.Provider<MarketSelectionRowViewStateMapper>,
            oddsViewStateConverter: javax.inject.Provider<OddsViewStateConverter>,
            mainMarketsViewStateConverter: javax.inject.Provider<MainMarketsViewStateMapper>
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
         * Arguments are positional, so their order must match the EventMarketViewStateConverter
         * constructor. Swapping two parameters of different types would fail to compile.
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
     * Each Provider is resolved on every call, in declaration order, before the converter is
     * constructed.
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
