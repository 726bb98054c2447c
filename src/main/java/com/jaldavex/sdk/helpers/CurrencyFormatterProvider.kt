/*
 * Dagger factory that builds a new CurrencyFormatter on every get(), taking the CurrencyManager
 * from the injected Provider at that moment; nothing is cached here.
 */
package com.jaldavex.sdk.helpers

import dagger.internal.Factory
import javax.inject.Provider

class CurrencyFormatterProvider(
    private val currencyManager: Provider<CurrencyManager>,
) : Factory<CurrencyFormatter> {

    override fun get(): CurrencyFormatter = createFormatter(
        currencyManager = currencyManager.get(),
    )

    companion object {
        @JvmStatic
        fun createProvider(
            currencyManager: Provider<CurrencyManager>,
        ): CurrencyFormatterProvider =
            CurrencyFormatterProvider(
                currencyManager = currencyManager,
            )

        // Used by get(), and usable directly to build a formatter without a Provider.
        fun createFormatter(
            currencyManager: CurrencyManager,
        ): CurrencyFormatter =
            CurrencyFormatter(
                currencyManager = currencyManager,
            )
    }
}
