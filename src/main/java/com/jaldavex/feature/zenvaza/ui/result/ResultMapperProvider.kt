/*
 * Builds ResultMapper instances from two providers and resolves both dependencies on each get
 * call. The companion offers a static create for the provider and createMapper for building a
 * mapper directly from concrete values.
 */
package com.jaldavex.feature.zenvaza.ui.result

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import factory.Factory
import inject.Provider

internal class ResultMapperProvider(
    private val appContext: Provider<Context>,
    private val currencyFormatter: Provider<CurrencyFormatter>,
) : Factory<ResultMapper> {
    /**
     * Each call fetches fresh values from the providers and returns a new mapper.
     */
    override fun get(): ResultMapper = createMapper(
        appContext = appContext.get(),
        currencyFormatter = currencyFormatter.get(),
    )

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            currencyFormatter: Provider<CurrencyFormatter>,
        ): ResultMapperProvider {
            return ResultMapperProvider(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
            )
        }

        // Builds a mapper straight from concrete dependencies without going through providers.
        fun createMapper(appContext: Context, currencyFormatter: CurrencyFormatter): ResultMapper {
            return ResultMapper(
                appContext = appContext,
                currencyFormatter = currencyFormatter,
            )
        }
    }
}
