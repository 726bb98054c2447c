/*
 * Dagger-style factory for OptInViewStateMapper. create only stores the three providers. Each
 * get() call then asks every provider for its value and passes the values to newMapper, so every
 * call returns a new mapper.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import android.content.Context
import com.jaldavex.feature.sankacommon.ui.amount.AmountStateFactory
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Provider of OptInViewStateMapper. Each dependency is taken from its own Provider at the moment get()
 * runs.
 */
internal class OptInViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val zenvazaChallengeAmountConverter: Provider<AmountStateFactory>
) : Factory<OptInViewStateMapper> {

    /**
     * Nothing is cached, so two calls give two separate mapper instances.
     */
    override fun get(): OptInViewStateMapper = newMapper(
        appContext.get(),
        currencyFormatter.get(),
        zenvazaChallengeAmountConverter.get()
    )

    companion object {
        // JvmStatic lets Java call create directly on the class. newMapper below lacks it, so Java
        // reaches it through Companion.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
            zenvazaChallengeAmountConverter: Provider<AmountStateFactory>
        ): OptInViewStateMapperFactory = OptInViewStateMapperFactory(
            appContext,
            currencyFormatter,
            zenvazaChallengeAmountConverter
        )

        fun newMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            zenvazaChallengeAmountConverter: AmountStateFactory
        ): OptInViewStateMapper = OptInViewStateMapper(
            appContext,
            currencyFormatter,
            zenvazaChallengeAmountConverter
        )
    }
}
