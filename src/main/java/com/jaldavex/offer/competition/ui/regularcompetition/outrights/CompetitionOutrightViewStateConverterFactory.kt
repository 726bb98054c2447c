/*
 * Dagger-style factory for CompetitionOutrightViewStateConverter, holding one provider per
 * converter dependency. get() resolves all three providers and passes them to newInstance, so each
 * get() builds a new converter. create wraps providers in a factory without resolving them, and
 * newInstance builds a converter directly from resolved dependencies.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import com.jaldavex.core.offer.ui.markets.banner.BannerViewStateMapper
import com.jaldavex.core.offer.ui.markets.separator.MarketItemsFilter
import com.jaldavex.core.offer.ui.markets.single.MarketSelectionRowsConverter
import dagger.internal.Factory
import javax.inject.Provider

class CompetitionOutrightViewStateConverterFactory(
	private val marketBannerViewStateConverter: Provider<BannerViewStateMapper>,
	private val marketSelectionRowsViewStateConverter: Provider<MarketSelectionRowsConverter>,
    private val marketExpandedDataConverter: Provider<MarketItemsFilter>
) : Factory<CompetitionOutrightViewStateConverter> {

	/**
	 * The get() calls follow newInstance's parameter order: banner mapper, row converter, then
	 * items filter.
	 */
	override fun get() = newInstance(
        marketBannerViewStateConverter.get(),
        marketSelectionRowsViewStateConverter.get(),
        marketExpandedDataConverter.get()
    )

	companion object {

		@JvmStatic
		fun create(
			marketBannerViewStateConverter: Provider<BannerViewStateMapper>,
			marketSelectionRowsViewStateConverter: Provider<MarketSelectionRowsConverter>,
            marketExpandedDataConverter: Provider<MarketItemsFilter>
		) = CompetitionOutrightViewStateConverterFactory(
			marketBannerViewStateConverter,
			marketSelectionRowsViewStateConverter,
            marketExpandedDataConverter
		)

		// This is not @JvmStatic, so Java code reaches it through Companion.
		fun newInstance(
			marketBannerViewStateConverter: BannerViewStateMapper,
			marketSelectionRowsViewStateConverter: MarketSelectionRowsConverter,
            marketExpandedDataConverter: MarketItemsFilter
		) = CompetitionOutrightViewStateConverter(
			marketBannerViewStateConverter,
			marketSelectionRowsViewStateConverter,
            marketExpandedDataConverter
		)
	}
}
