/*
 * Creates a `BetSlipViewStateMapper` from four untyped providers as a Dagger-style factory. Each
 * `get()` reads every provider, casts each value to the type the mapper needs and builds a new
 * mapper. `createProvider` only wraps the providers, and `createMapper` builds the mapper directly
 * from typed values.
 */
package com.jaldavex.offer.match.ui.streaming

import android.content.Context
import com.jaldavex.galsavex.feature.JalveDorValidator
import com.jaldavex.sdk.helpers.CurrencyFormatter
import dagger.internal.Factory as InstanceFactory
import provider.Provider
import regulation4.TelroTraChecker

class BetSlipViewStateMapperProvider(
    private val appContext: Provider<Any?>,
    private val currencyFormatter: Provider<Any?>,
    private val errorChecker: Provider<Any?>,
    private val regulationBehavior: Provider<Any?>,
) : InstanceFactory<BetSlipViewStateMapper> {

    /**
     * Each call returns a new mapper. The cast throws when a provider returns null or a value of
     * the wrong type.
     */
    override fun get(): BetSlipViewStateMapper {
        return createMapper(
            appContext = appContext.get() as Context,
            currencyFormatter = currencyFormatter.get() as CurrencyFormatter,
            errorChecker = errorChecker.get() as JalveDorValidator,
            regulationBehavior = regulationBehavior.get() as TelroTraChecker
        )
    }

    companion object Factory {

        @JvmStatic
        fun createProvider(
            appContext: Provider<Any?>,
            currencyFormatter: Provider<Any?>,
            errorChecker: Provider<Any?>,
            regulationBehavior: Provider<Any?>
        ): BetSlipViewStateMapperProvider {
            return BetSlipViewStateMapperProvider(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                errorChecker = errorChecker,
                regulationBehavior = regulationBehavior
            )
        }

        fun createMapper(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            errorChecker: JalveDorValidator,
            regulationBehavior: TelroTraChecker
        ): BetSlipViewStateMapper {
            return BetSlipViewStateMapper(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
                errorChecker = errorChecker,
                regulationBehavior = regulationBehavior
            )
        }
    }
}
