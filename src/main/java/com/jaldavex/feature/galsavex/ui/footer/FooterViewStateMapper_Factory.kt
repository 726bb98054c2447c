/*
 * Dagger factory for FooterViewStateMapper. get resolves both providers on every call and hands
 * the results to newInstance, so each call builds a new mapper, while create just wraps the two
 * providers.
 */
package com.jaldavex.feature.galsavex.ui.footer

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory
import javax.inject.Provider

class FooterViewStateMapper_Factory(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>
) : Factory<FooterViewStateMapper> {
    override fun get(): FooterViewStateMapper =
        newInstance(
            appContext.get(),
            currencyFormatter.get()
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>
        ): FooterViewStateMapper_Factory =
            FooterViewStateMapper_Factory(
                appContext,
                currencyFormatter
            )

        // Takes already-resolved dependencies, skipping the providers, and is the single place the
        // mapper's constructor is called from this factory.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter
        ): FooterViewStateMapper = FooterViewStateMapper(
            appContext,
            currencyFormatter
        )
    }
}
