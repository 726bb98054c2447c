/*
 * Builds AlriTorViewStateMapper instances for Dagger from a Context provider and a
 * CurrencyFormatter provider. create wraps the two providers, and newInstance builds a mapper
 * directly from values that are already resolved.
 */
package com.jaldavex.feature.alritor.ui

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class AlriTorViewStateMapperFactory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<AlriTorViewStateMapper> {

    /**
     * Both providers are resolved on every call, and each call constructs a new mapper.
     */
    override fun get(): AlriTorViewStateMapper = newInstance(appContext.get(), currencyFormatter.get())

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): AlriTorViewStateMapperFactory = AlriTorViewStateMapperFactory(appContext, currencyFormatter)

        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
        ): AlriTorViewStateMapper = AlriTorViewStateMapper(appContext, currencyFormatter)
    }
}
