/*
 * A Dagger Factory that builds a fresh BannerViewStateMapper on every get(). The converter comes
 * from the injected Provider, and newMapper builds one straight from an instance.
 */
package com.jaldavex.core.offer.ui.markets.banner

import dagger.internal.Factory
import javax.inject.Provider

class BannerViewStateMapperProvider(
    private val startIconViewStateConverter: Provider<MarketBannerStateMapper>
) : Factory<BannerViewStateMapper> {

    /**
     * The Provider is queried on each call, so whether converters are shared depends on how that
     * Provider is scoped.
     */
    override fun get(): BannerViewStateMapper = newMapper(
        startIconViewStateConverter.get()
    )

    companion object {
        @JvmStatic
        fun create(
            startIconViewStateConverter: Provider<MarketBannerStateMapper>
        ): BannerViewStateMapperProvider = BannerViewStateMapperProvider(
            startIconViewStateConverter
        )

        fun newMapper(
            startIconViewStateConverter: MarketBannerStateMapper
        ): BannerViewStateMapper = BannerViewStateMapper(
            startIconViewStateConverter
        )
    }
}
