/*
 * Builds a BetBuilderListViewStateConverter from a StringResolver and a MarketBannerStateMapper,
 * which are held as providers. get() resolves both providers and passes the results to
 * createListViewStateConverter. create only wraps the providers into this factory.
 */
package com.jaldavex.pelladex.ui

import com.jaldavex.core.offer.ui.markets.banner.MarketBannerStateMapper
import inject.Factory
import provider.Provider
import app.providers2.StringResolver

internal class BetBuilderListViewStateConverterProvider(
    private val resourceProvider: Provider<StringResolver>,
    private val marketBannerStartIconViewStateConverter: Provider<MarketBannerStateMapper>
) : Factory<BetBuilderListViewStateConverter> {

    /**
     * Each call resolves both providers and constructs a new converter, so this factory caches
     * nothing.
     */
    override fun get(): BetBuilderListViewStateConverter =
        createListViewStateConverter(
            resourceProvider.get(),
            marketBannerStartIconViewStateConverter.get()
        )

    companion object {
        // @JvmStatic lets Java callers call create on the class itself rather than through
        // Companion.
        @JvmStatic
        fun create(
            resourceProvider: Provider<StringResolver>,
            marketBannerStartIconViewStateConverter: Provider<MarketBannerStateMapper>
        ): BetBuilderListViewStateConverterProvider =
            BetBuilderListViewStateConverterProvider(
                resourceProvider,
                marketBannerStartIconViewStateConverter
            )

        // get() builds through this method too, so code that already holds resolved instances gets
        // the same construction.
        fun createListViewStateConverter(
            resourceProvider: StringResolver,
            marketBannerStartIconViewStateConverter: MarketBannerStateMapper
        ): BetBuilderListViewStateConverter =
            BetBuilderListViewStateConverter(
                resourceProvider,
                marketBannerStartIconViewStateConverter
            )
    }
}
