/*
 * Dependency-injection factory that builds a fresh MarketSelectionRowViewStateMapper on every
 * get(), asking the converter Provider for a converter at that moment. create wraps a converter
 * provider, and newInstance builds a mapper directly from a converter.
 */
package com.jaldavex.core.offer.ui.markets.single

import provider.Provider

class MarketSelectionRowViewStateMapperProvider(
    private val marketSelectionViewStateConverter: Provider<MarketSelectionViewStateConverter>
) : inject.Provider<MarketSelectionRowViewStateMapper> {

    /**
     * Each call reads the converter provider once, so whether mappers share a converter depends on
     * that provider.
     */
    override fun get(): MarketSelectionRowViewStateMapper =
        newInstance(marketSelectionViewStateConverter.get())

    companion object {
        @JvmStatic
        fun create(
            marketSelectionViewStateConverter: Provider<MarketSelectionViewStateConverter>
        ): MarketSelectionRowViewStateMapperProvider =
            MarketSelectionRowViewStateMapperProvider(marketSelectionViewStateConverter)

        fun newInstance(
            marketSelectionViewStateConverter: MarketSelectionViewStateConverter
        ): MarketSelectionRowViewStateMapper =
            MarketSelectionRowViewStateMapper(marketSelectionViewStateConverter)
    }
}
