/*
 * Builds MarketSelectionRowsConverter instances behind the InstanceFactory interface. The provider
 * keeps Providers for the row mapper and the filter. Each get call resolves both and passes them
 * to createRowsConverter.
 */
package com.jaldavex.core.offer.ui.markets.single

import com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter
import resources.InstanceFactory
import inject.Provider

class MarketSelectionRowsConverterProvider(
    private val marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateMapper>,
    private val marketExpandedDataConverter: Provider<MarketItemsFilter>
) : InstanceFactory<MarketSelectionRowsConverter> {

    /**
     * Both providers are resolved again on every call, so whether rows converters share
     * dependencies depends on how those providers scope them.
     */
    override fun get(): MarketSelectionRowsConverter = createRowsConverter(
        marketSelectionRowViewStateConverter.get(),
        marketExpandedDataConverter.get()
    )

    companion object {
        // JvmStatic lets Java call create as a static method; it only stores the two providers and
        // does not resolve them.
        @JvmStatic
        fun create(
            marketSelectionRowViewStateConverter: Provider<MarketSelectionRowViewStateMapper>,
            marketExpandedDataConverter: Provider<MarketItemsFilter>
        ): MarketSelectionRowsConverterProvider {
            return MarketSelectionRowsConverterProvider(
                marketSelectionRowViewStateConverter,
                marketExpandedDataConverter
            )
        }

        // Builds a converter straight from already resolved dependencies, with no providers
        // involved.
        fun createRowsConverter(
            marketSelectionRowViewStateConverter: MarketSelectionRowViewStateMapper,
            marketExpandedDataConverter: MarketItemsFilter
        ): MarketSelectionRowsConverter {
            return MarketSelectionRowsConverter(
                marketSelectionRowViewStateConverter,
                marketExpandedDataConverter
            )
        }
    }
}
