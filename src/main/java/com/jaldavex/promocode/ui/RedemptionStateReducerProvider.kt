/*
 * Dagger-style factory that builds a RedemptionStateReducer from providers for its two
 * dependencies. get asks each provider for an instance and hands both to newInstance. create only
 * wraps the providers and does no other work.
 */
package com.jaldavex.promocode.ui

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class RedemptionStateReducerProvider(
    private val errorTypeConverter: Provider<ErrorTypeConverter>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<RedemptionStateReducer> {
    /**
     * No caching happens here, so each get call constructs a new reducer from whatever the
     * providers return at that moment.
     */
    override fun get(): RedemptionStateReducer =
        newInstance(
            errorTypeConverter.get(),
            currencyFormatter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            errorTypeConverter: Provider<ErrorTypeConverter>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): RedemptionStateReducerProvider = RedemptionStateReducerProvider(errorTypeConverter, currencyFormatter)

        // A plain constructor call that takes ready instances, for use where no providers are at
        // hand.
        fun newInstance(
            errorTypeConverter: ErrorTypeConverter,
            currencyFormatter: CurrencyFormatter,
        ): RedemptionStateReducer = RedemptionStateReducer(errorTypeConverter, currencyFormatter)
    }
}
