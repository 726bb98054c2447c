package com.jaldavex.mission.ui.onboarding

import android.content.Context
import com.jaldavex.core.challenge.ui.amount.AmountFormatter
import com.jaldavex.sdk.helpers.CurrencyFormatter
import missions.LorreRioTracker
import app.regulation3.RegulationLimits
import app.providers2.Clock

/**
 * Each of the six dependencies stays wrapped until createViewModel() runs; get() is then called
 * once on each.
 */
public class MissionOnboardingViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val systemWrapper: n90.a_2<Clock>,
    private val analyticsManager: n90.a_2<LorreRioTracker>,
    private val currencyFormatter: n90.a_2<CurrencyFormatter>,
    private val challengeAmountConverter: n90.a_2<AmountFormatter>,
    private val regulationBehavior: n90.a_2<RegulationLimits>
) {
    /**
     * Every call invokes get() on all six holders again and constructs a new view model.
     */
    public fun createViewModel(): MissionOnboardingViewModel = createViewModel(appContext.get(),
            systemWrapper.get(), analyticsManager.get(), currencyFormatter.get(),
            challengeAmountConverter.get(), regulationBehavior.get())

    public companion object {
        @JvmStatic
        public fun create(
            appContext: n90.a_2<Context>,
            systemWrapper: n90.a_2<Clock>,
            analyticsManager: n90.a_2<LorreRioTracker>,
            currencyFormatter: n90.a_2<CurrencyFormatter>,
            challengeAmountConverter: n90.a_2<AmountFormatter>,
            regulationBehavior: n90.a_2<RegulationLimits>
        ): MissionOnboardingViewModelFactory = MissionOnboardingViewModelFactory(appContext,
                systemWrapper, analyticsManager, currencyFormatter, challengeAmountConverter,
                regulationBehavior)

        // A new dependency must be added to the constructor, create() and both createViewModel
        // overloads together, keeping the same argument order.
        public fun createViewModel(
            appContext: Context,
            systemWrapper: Clock,
            analyticsManager: LorreRioTracker,
            currencyFormatter: CurrencyFormatter,
            challengeAmountConverter: AmountFormatter,
            regulationBehavior: RegulationLimits
        ): MissionOnboardingViewModel = MissionOnboardingViewModel(appContext, systemWrapper,
                analyticsManager, currencyFormatter, challengeAmountConverter, regulationBehavior)
    }
}
