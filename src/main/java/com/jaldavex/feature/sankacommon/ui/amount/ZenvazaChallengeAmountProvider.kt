/*
 * Supplies AmountStateFactory instances to Dagger through the Factory interface. get() asks the
 * held Provider for a CurrencyFormatter on every call and builds a fresh AmountStateFactory,
 * keeping no instance itself. create wraps a provider, and newInstance builds a factory straight
 * from a formatter.
 */
package com.jaldavex.feature.sankacommon.ui.amount

import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class ZenvazaChallengeAmountProvider(
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
) :
    Factory<AmountStateFactory> {

    override fun get(): AmountStateFactory {
        return newInstance(
            currencyFormatter = currencyFormatterProvider.get()
        )
    }

    companion object {

        @JvmStatic
        fun create(currencyFormatter: Provider<CurrencyFormatter>): ZenvazaChallengeAmountProvider =
            ZenvazaChallengeAmountProvider(currencyFormatter)

        @JvmStatic
        fun newInstance(currencyFormatter: CurrencyFormatter): AmountStateFactory =
            AmountStateFactory(currencyFormatter)
    }
}
