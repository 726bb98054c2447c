/*
 * Implements dagger.internal.Factory for BetRecapUiMapper. create() wraps four
 * javax.inject.Provider instances, and get() resolves each provider and hands the results to
 * newInstance(), which calls the mapper constructor. No instance is kept, so each get() returns a
 * new mapper.
 */
package com.jaldavex.galsavex.feature.recap

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.settings.ZalriTixRepository
import regulation.RegulationBehavior

class BetRecapUiMapperFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val betsSettingsManager: javax.inject.Provider<ZalriTixRepository>,
    private val regulationBehavior: javax.inject.Provider<RegulationBehavior>,
) : dagger.internal.Factory<BetRecapUiMapper> {
    /**
     * Calling get() twice yields two separate mappers, and each call resolves all four providers
     * again. Any sharing has to come from how the providers themselves are scoped.
     */
    override fun get(): BetRecapUiMapper =
        newInstance(
            appContext.get(),
            currencyFormatter.get(),
            betsSettingsManager.get(),
            regulationBehavior.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            betsSettingsManager: javax.inject.Provider<ZalriTixRepository>,
            regulationBehavior: javax.inject.Provider<RegulationBehavior>,
        ): BetRecapUiMapperFactory =
            BetRecapUiMapperFactory(
                appContext,
                currencyFormatter,
                betsSettingsManager,
                regulationBehavior,
            )

        // Takes already-resolved dependencies and skips the providers. The argument order matches
        // the BetRecapUiMapper constructor.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            betsSettingsManager: ZalriTixRepository,
            regulationBehavior: RegulationBehavior,
        ): BetRecapUiMapper =
            BetRecapUiMapper(
                appContext,
                currencyFormatter,
                betsSettingsManager,
                regulationBehavior,
            )
    }
}
