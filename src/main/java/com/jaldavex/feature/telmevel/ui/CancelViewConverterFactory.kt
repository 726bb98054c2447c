/*
 * Dagger-style Factory for CancelViewConverter. get reads each Provider at call time and passes
 * the values to newInstance, so every call returns a new converter. create only wraps the three
 * providers. JvmStatic lets Java callers use both companion functions as static methods.
 */
package com.jaldavex.feature.telmevel.ui

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.sdk.helpers.DateFormatUtils
import dagger.internal.Factory
import javax.inject.Provider

class CancelViewConverterFactory(
    private val appContextProvider: Provider<Context>,
    private val currencyFormatterProvider: Provider<CurrencyFormatter>,
    private val dateFormatterProvider: Provider<DateFormatUtils>,
) : Factory<CancelViewConverter> {
    /**
     * Providers are resolved on every call and nothing is cached here.
     */
    override fun get(): CancelViewConverter {
        return newInstance(
            appContextProvider.get(),
            currencyFormatterProvider.get(),
            dateFormatterProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            currencyFormatterProvider: Provider<CurrencyFormatter>,
            dateFormatterProvider: Provider<DateFormatUtils>,
        ): CancelViewConverterFactory {
            return CancelViewConverterFactory(
                appContextProvider,
                currencyFormatterProvider,
                dateFormatterProvider
            )
        }

        /**
         * Calls the constructor directly with ready values and bypasses the providers.
         */
        @JvmStatic
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            dateFormatter: DateFormatUtils
        ): CancelViewConverter {
            return CancelViewConverter(appContext, currencyFormatter, dateFormatter)
        }
    }
}
