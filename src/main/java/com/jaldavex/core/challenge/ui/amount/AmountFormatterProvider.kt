/*
 * Dagger Factory that builds an AmountFormatter: get takes a CurrencyFormatter from the injected
 * Provider on each call and passes it to createFormatter, so each get call returns a new
 * AmountFormatter.
 */
package com.jaldavex.core.challenge.ui.amount

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

internal class AmountFormatterProvider(
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<AmountFormatter> {

    override fun get(): AmountFormatter = createFormatter(
        currencyFormatter = currencyFormatter.get()
    )

    companion object {
        // JvmStatic exposes create as a static method to Java callers, such as generated injection
        // code.
        @JvmStatic
        fun create(
            currencyFormatter: Provider<CurrencyFormatter>
        ): AmountFormatterProvider =
            AmountFormatterProvider(
                currencyFormatter = currencyFormatter
            )

        // Builds the formatter directly when a CurrencyFormatter is already at hand, with no
        // Provider involved.
        fun createFormatter(
            currencyFormatter: CurrencyFormatter
        ): AmountFormatter =
            AmountFormatter(
                currencyFormatter = currencyFormatter
            )
    }
}
