/*
 * Builds ReferralActivityViewModel from eight dependency providers, one per constructor parameter.
 * createViewModel calls get() on each provider at creation time and passes the results to
 * newInstance. The companion's create only wraps providers into a factory, while newInstance
 * builds directly from resolved instances. Adding a view model dependency means updating the
 * constructor, both companion functions and createViewModel together.
 */
package com.jaldavex.feature.referral.ui.referral

import android.content.Context
import app.regulation.RegulationConfig
import com.jaldavex.feature.referral.domain.usecase.GetReferralCountUseCase
import com.jaldavex.feature.referral.domain.usecase.GetReferralStateUseCase
import com.jaldavex.feature.referral.domain.usecase.ReferralRequirementResolver
import com.jaldavex.sdk.android.AndroidSdk
import javax.inject.Provider
import referral.analytics.ReferralAnalyticsTracker

class ReferralActivityViewModelFactory(
    private val context: Provider<Context>,
    private val analyticsManager: Provider<ReferralAnalyticsTracker>,
    private val referralRegulationBehavior: Provider<RegulationConfig>,
    private val vibratorHelperInjected: Provider<AndroidSdk>,
    private val getReferralBonusAmountUseCase: Provider<GetReferralCountUseCase>,
    private val getReferralEligibilityUseCase: Provider<GetReferralStateUseCase>,
    private val getNextRequirementUseCase: Provider<ReferralRequirementResolver>,
    private val referralViewStateConverter: Provider<ReferralViewStateMapper>
) {
    /**
     * Resolves every provider on each call, so whether the view model gets new or shared instances
     * depends on each provider.
     */
    fun createViewModel(): ReferralActivityViewModel = newInstance(
        context = context.get(),
        analyticsManager = analyticsManager.get(),
        referralRegulationBehavior = referralRegulationBehavior.get(),
        vibratorHelperInjected = vibratorHelperInjected.get(),
        getReferralBonusAmountUseCase = getReferralBonusAmountUseCase.get(),
        getReferralEligibilityUseCase = getReferralEligibilityUseCase.get(),
        getNextRequirementUseCase = getNextRequirementUseCase.get(),
        referralViewStateConverter = referralViewStateConverter.get()
    )

    companion object {
        // Named arguments tie each value to its constructor parameter, so a renamed parameter
        // fails compilation here instead of silently swapping two values of the same type.
        fun newInstance(
            context: Context,
            analyticsManager: ReferralAnalyticsTracker,
            referralRegulationBehavior: RegulationConfig,
            vibratorHelperInjected: AndroidSdk,
            getReferralBonusAmountUseCase: GetReferralCountUseCase,
            getReferralEligibilityUseCase: GetReferralStateUseCase,
            getNextRequirementUseCase: ReferralRequirementResolver,
            referralViewStateConverter: ReferralViewStateMapper
        ) =
            ReferralActivityViewModel(
                context = context,
                analyticsManager = analyticsManager,
                referralRegulationBehavior = referralRegulationBehavior,
                vibratorHelperInjected = vibratorHelperInjected,
                getReferralBonusAmountUseCase = getReferralBonusAmountUseCase,
                getReferralEligibilityUseCase = getReferralEligibilityUseCase,
                getNextRequirementUseCase = getNextRequirementUseCase,
                referralViewStateConverter = referralViewStateConverter
            )

        // @JvmStatic lets Java callers use this as a static method. It stores the providers
        // without resolving any of them.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            analyticsManager: Provider<ReferralAnalyticsTracker>,
            referralRegulationBehavior: Provider<RegulationConfig>,
            vibratorHelperInjected: Provider<AndroidSdk>,
            getReferralBonusAmountUseCase: Provider<GetReferralCountUseCase>,
            getReferralEligibilityUseCase: Provider<GetReferralStateUseCase>,
            getNextRequirementUseCase: Provider<ReferralRequirementResolver>,
            referralViewStateConverter: Provider<ReferralViewStateMapper>
        ) =
            ReferralActivityViewModelFactory(
                context = context,
                analyticsManager = analyticsManager,
                referralRegulationBehavior = referralRegulationBehavior,
                vibratorHelperInjected = vibratorHelperInjected,
                getReferralBonusAmountUseCase = getReferralBonusAmountUseCase,
                getReferralEligibilityUseCase = getReferralEligibilityUseCase,
                getNextRequirementUseCase = getNextRequirementUseCase,
                referralViewStateConverter = referralViewStateConverter
            )
    }
}
