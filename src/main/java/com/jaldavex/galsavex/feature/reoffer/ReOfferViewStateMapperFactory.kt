/*
 * Dagger factory for the re-offer mapper. get resolves both dependency providers at call time and
 * builds a new mapper on each call. create wires the providers into a factory, and createMapper
 * builds a mapper directly from dependencies that are already resolved.
 */
package com.jaldavex.galsavex.feature.reoffer

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider
import app.providers2.StringResolver

class ReOfferViewStateMapperFactory(
    private val resourceProvider: Provider<StringResolver>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<ReOfferViewStateMapper> {
    override fun get(): ReOfferViewStateMapper =
        createMapper(resourceProvider.get(), currencyFormatter.get())

    companion object {
        @JvmStatic
        fun create(
            resourceProvider: Provider<StringResolver>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): ReOfferViewStateMapperFactory =
            ReOfferViewStateMapperFactory(resourceProvider, currencyFormatter)

        fun createMapper(
            resourceProvider: StringResolver,
            currencyFormatter: CurrencyFormatter,
        ): ReOfferViewStateMapper =
            ReOfferViewStateMapper(resourceProvider, currencyFormatter)
    }
}
