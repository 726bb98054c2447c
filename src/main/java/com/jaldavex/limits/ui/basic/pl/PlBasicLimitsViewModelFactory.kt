/*
 * Builds PlBasicLimitsViewModel instances from four injected providers. The static create only
 * stores the providers. createViewModel then calls get() on each one and hands the results to
 * newInstance, which invokes the constructor. Because the providers are resolved on each call,
 * every view model receives whatever instances they supply at that moment, not ones captured when
 * the factory was built.
 */
package com.jaldavex.limits.ui.basic.pl

import android.content.Context
import app.limits.RegulationLimits
import com.jaldavex.sdk.helpers.CurrencyFormatter
import limits.analytics.LimitsAnalytics

class PlBasicLimitsViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val analyticsManager: javax.inject.Provider<LimitsAnalytics>,
    private val limitsRegulationBehavior: javax.inject.Provider<RegulationLimits>,
) {
    /**
     * Arguments are passed by position, so their order must match newInstance and the
     * PlBasicLimitsViewModel constructor.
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
            appContext: javax.inject.Provider<Context>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            analyticsManager: javax.inject.Provider<LimitsAnalytics>,
            limitsRegulationBehavior: javax.inject.Provider<RegulationLimits>,
        ): PlBasicLimitsViewModelFactory = PlBasicLimitsViewModelFactory(
            appContext,
            currencyFormatter,
            analyticsManager,
            limitsRegulationBehavior
        )

        fun newInstance(
            appContext: Context,
            currencyFormatter: CurrencyFormatter,
            analyticsManager: LimitsAnalytics,
            limitsRegulationBehavior: RegulationLimits,
        ): PlBasicLimitsViewModel = PlBasicLimitsViewModel(
            appContext,
            currencyFormatter,
            analyticsManager,
            limitsRegulationBehavior
        )
    }
}
