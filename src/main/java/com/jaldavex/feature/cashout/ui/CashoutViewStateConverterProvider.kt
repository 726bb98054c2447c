/*
 * Supplies CashoutViewStateConverter through the Provider interface. Each get() call builds a new
 * converter around the CurrencyFormatter that its provider returns at that moment.
 */
package com.jaldavex.feature.cashout.ui

import com.jaldavex.sdk.helpers.CurrencyFormatter
import provider.Provider

class CashoutViewStateConverterProvider(private val currencyFormatter: inject.Provider<CurrencyFormatter>) :
    Provider<CashoutViewStateConverter> {

    companion object {
        @JvmStatic
        fun create(currencyFormatter: inject.Provider<CurrencyFormatter>) =
            CashoutViewStateConverterProvider(currencyFormatter)

        /**
         * Builds a converter from an already-resolved formatter, and get() routes through it.
         */
        fun createConverter(currencyFormatter: CurrencyFormatter): CashoutViewStateConverter {
            return CashoutViewStateConverter(currencyFormatter)
        }
    }

    override fun get(): CashoutViewStateConverter {
        return createConverter(currencyFormatter.get())
    }
}
