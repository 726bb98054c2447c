/*
 * Builds MissionOnboardingViewModel instances from six injected dependencies. The factory stores
 * only Providers and resolves all six each time createViewModel() runs. It then passes the results
 * to the companion's static createViewModel(), which performs the construction. The companion
 * create() builds a factory from the same Providers, and MissionOnboardingViewModelProvider calls
 * into it to satisfy MissionOnboardingViewModel.Factory.
 */
package com.jaldavex.mission.ui.onboarding

import android.content.Context
import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import missions.MissionsTracker
import app.regulation3.RegulationLimits
import app.providers2.Clock

public class MissionOnboardingViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val systemWrapper: javax.inject.Provider<Clock>,
    private val analyticsManager: javax.inject.Provider<MissionsTracker>,
    private val currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
    private val challengeAmountConverter: javax.inject.Provider<AmountFormatter>,
    private val regulationBehavior: javax.inject.Provider<RegulationLimits>
) {
    /**
     * Resolves the Providers in constructor order (context, clock, tracker, currency formatter,
     * amount formatter, limits) and passes them positionally, so this order must match the
     * overload below.
     */
    public fun createViewModel(): MissionOnboardingViewModel = createViewModel(appContext.get(),
            systemWrapper.get(), analyticsManager.get(), currencyFormatter.get(),
            challengeAmountConverter.get(), regulationBehavior.get())

    public companion object {
        @JvmStatic
        public fun create(
            appContext: javax.inject.Provider<Context>,
            systemWrapper: javax.inject.Provider<Clock>,
            analyticsManager: javax.inject.Provider<MissionsTracker>,
            currencyFormatter: javax.inject.Provider<CurrencyFormatter>,
            challengeAmountConverter: javax.inject.Provider<AmountFormatter>,
            regulationBehavior: javax.inject.Provider<RegulationLimits>
        ): MissionOnboardingViewModelFactory = MissionOnboardingViewModelFactory(appContext,
                systemWrapper, analyticsManager, currencyFormatter, challengeAmountConverter,
                regulationBehavior)

        // Shared construction path whose parameter order mirrors the MissionOnboardingViewModel
        // constructor call.
        public fun createViewModel(
            appContext: Context,
            systemWrapper: Clock,
            analyticsManager: MissionsTracker,
            currencyFormatter: CurrencyFormatter,
            challengeAmountConverter: AmountFormatter,
            regulationBehavior: RegulationLimits
        ): MissionOnboardingViewModel = MissionOnboardingViewModel(appContext, systemWrapper,
                analyticsManager, currencyFormatter, challengeAmountConverter, regulationBehavior)
    }
}
