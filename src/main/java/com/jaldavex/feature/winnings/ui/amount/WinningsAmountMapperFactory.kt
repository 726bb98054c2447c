/*
 * Builds WinningsAmountMapper instances for the Dagger Factory interface. A new mapper is made
 * each time get is called, from whatever the provider supplies then.
 */
package com.jaldavex.feature.winnings.ui.amount

import com.jaldavex.sdk.helpers.CurrencyFormatter

class WinningsAmountMapperFactory(
    private val currencyFormatter:
    javax.inject.Provider<CurrencyFormatter>
) :
    dagger.internal.Factory<WinningsAmountMapper> {

    companion object {
        @JvmStatic
        fun create(currencyFormatter: javax.inject.Provider<CurrencyFormatter>):
            WinningsAmountMapperFactory {
            return WinningsAmountMapperFactory(currencyFormatter)
        }

        /**
         * Exposed so a mapper can be built directly from a formatter, without a Provider.
         */
        fun createMapper(currencyFormatter: CurrencyFormatter): WinningsAmountMapper {
            return WinningsAmountMapper(currencyFormatter)
        }
    }

    override fun get() =
        createMapper(currencyFormatter.get())
}
