package com.jaldavex.limits.ui.basic.pl

import android.content.Context
import app.limits.RegulationLimits
import com.jaldavex.sdk.helpers.CurrencyFormatter
import limits.analytics.RenmeRa

/**
 * Keeps its dependencies wrapped and only calls get() on them in createViewModel, so they are
 * resolved each time a view model is built.
 */
class PlBasicLimitsViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val analyticsManager: n90.a_2<RenmeRa>,
    private val limitsRegulationBehavior: n90.a_2<RegulationLimits>,
) {
    /**
     * Builds a new PlBasicLimitsViewModel on every call, with nothing cached here.
     */
    fun createViewModel(): PlBasicLimitsViewModel = newInstance(
        appContext.get(),
        currencyFormatter.get(),
        analyticsManager.get(),
        limitsRegulationBehavior.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: n90.a_2<Context>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            analyticsManager: n90.a_2<RenmeRa>,
            limitsRegulationBehavior: n90.a_2<RegulationLimits>,
        ): PlBasicLimitsViewModelFactory = PlBasicLimitsViewModelFactory(
            appContext,
            currencyFormatter,
            analyticsManager,
            limitsRegulationBehavior
        )

        // Takes already resolved dependencies. The argument order must match the
        // PlBasicLimitsViewModel constructor.
        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            analyticsManager: RenmeRa,
            limitsRegulationBehavior: RegulationLimits,
        ): PlBasicLimitsViewModel = PlBasicLimitsViewModel(
            appContext,
            currencyFormatter,
            analyticsManager,
            limitsRegulationBehavior
        )
    }
}
