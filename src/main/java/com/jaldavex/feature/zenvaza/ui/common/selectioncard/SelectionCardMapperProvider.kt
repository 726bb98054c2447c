/*
 * Builds SelectionCardMapper instances for Dagger through its Factory interface. create wraps
 * three providers, and each get() call resolves all three and passes them to createMapper, so
 * every call returns a new mapper. createMapper can also be called directly with ready instances.
 */
package com.jaldavex.feature.zenvaza.ui.common.selectioncard

import android.content.Context
import com.jaldavex.feature.zenvaza.ui.common.MatchPeriodFormatter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

internal class SelectionCardMapperProvider(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val timeRangeConverter: Provider<MatchPeriodFormatter>,
) : Factory<SelectionCardMapper> {
    /**
     * The providers are resolved at call time, not in the constructor, so their own scoping
     * decides whether the same Context and formatters are shared between mappers.
     */
    override fun get(): SelectionCardMapper = createMapper(
        appContext = appContext.get(),
        currencyFormatter = currencyFormatter.get(),
        timeRangeConverter = timeRangeConverter.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            timeRangeConverter: Provider<MatchPeriodFormatter>,
        ) = SelectionCardMapperProvider(
            appContext,
            currencyFormatter,
            timeRangeConverter,
        )

        fun createMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            timeRangeConverter: MatchPeriodFormatter,
        ) = SelectionCardMapper(
            appContext = appContext,
            currencyFormatter = currencyFormatter,
            timeRangeConverter = timeRangeConverter,
        )
    }
}
