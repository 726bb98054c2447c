/*
 * Dagger factory for RulesDescriptionMapper. get() asks the provider for a CurrencyFormatter on
 * each call and builds a new mapper. newInstance builds one directly from an existing formatter.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import com.jaldavex.sdk.helpers.CurrencyFormatter

class RulesDescriptionMapperFactory(
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>
) : dagger.internal.Factory<RulesDescriptionMapper> {
    override fun get(): RulesDescriptionMapper =
        newInstance(currencyFormatter.get())

    companion object {
        @JvmStatic
        fun create(currencyFormatter: javax.inject.Provider<CurrencyFormatter>): RulesDescriptionMapperFactory =
            RulesDescriptionMapperFactory(currencyFormatter)

        fun newInstance(currencyFormatter: CurrencyFormatter): RulesDescriptionMapper =
            RulesDescriptionMapper(currencyFormatter)
    }
}
