package com.jaldavex.galsavex.feature.recap

import android.content.Context
import com.jaldavex.sdk.helpers.CurrencyFormatter
import com.jaldavex.user.settings.ZalriTixRepository
import regulation.RegulationBehavior

/**
 * Each get() resolves the four providers and returns a new BetRecapUiMapper, so mapper instances
 * are never shared through this factory.
 */
class BetRecapUiMapperFactory(
    private val appContext: n90.a_2<Context>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val betsSettingsManager: n90.a_2<ZalriTixRepository>,
    private val regulationBehavior: n90.a_2<RegulationBehavior>,
) : n80.c_2<BetRecapUiMapper> {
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
            appContext: n90.a_2<Context>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            betsSettingsManager: n90.a_2<ZalriTixRepository>,
            regulationBehavior: n90.a_2<RegulationBehavior>,
        ): BetRecapUiMapperFactory =
            BetRecapUiMapperFactory(
                appContext,
                currencyFormatter,
                betsSettingsManager,
                regulationBehavior,
            )

        // newInstance takes resolved dependencies directly. The argument order must match the
        // BetRecapUiMapper constructor.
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
