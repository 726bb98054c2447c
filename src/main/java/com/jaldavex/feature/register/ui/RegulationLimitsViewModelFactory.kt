/*
 * Builds RegulationLimitsViewModel instances by combining seven injected providers with two values
 * that only exist when a view model is created: the saved state handle and the
 * PlBasicLimitsViewModel. The instance createViewModel resolves every provider and passes all nine
 * values to the companion createViewModel, which calls the view model constructor. The companion
 * create builds the factory itself from the providers.
 */
package com.jaldavex.feature.register.ui

import limits.analytics.LimitsAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.limits.domain.usecase.ResetLimitsUseCase
import com.jaldavex.feature.limits.domain.usecase.SaveLimitsUseCase
import com.jaldavex.limits.ui.basic.pl.PlBasicLimitsViewModel
import com.jaldavex.user.SessionManager
import device.DeviceIdentifier
import inject.Provider
import analytics.RegisterAnalyticsManager

/**
 * Holds providers rather than instances, so nothing is resolved until a view model is requested.
 */
class RegulationLimitsViewModelFactory(
    private val appContext: Provider<Context>,
    private val analyticsManager: Provider<LimitsAnalytics>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
    private val userManager: Provider<SessionManager>,
    private val updateLimitsUseCase: Provider<SaveLimitsUseCase>,
    private val resetLimitsSetUseCase: Provider<ResetLimitsUseCase>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
) {
    /**
     * Calls get() on all seven providers on every call, so each view model receives whatever each
     * provider returns at that moment. The argument order here must match the companion overload's
     * parameter order.
     */
    public fun createViewModel(
        savedStateHandle: SavedStateHandle,
        plBasicLimitsViewModel: PlBasicLimitsViewModel,
    ): RegulationLimitsViewModel = createViewModel(
            appContext.`get`(),
            savedStateHandle,
            plBasicLimitsViewModel,
            analyticsManager.`get`(),
            registerAnalyticsManager.`get`(),
            userManager.`get`(),
            updateLimitsUseCase.`get`(),
            resetLimitsSetUseCase.`get`(),
            deviceIdentifier.`get`(),
        )

    public companion object {
        // Only wraps the seven providers in a new factory; no provider is resolved at this point.
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            analyticsManager: Provider<LimitsAnalytics>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>,
            userManager: Provider<SessionManager>,
            updateLimitsUseCase: Provider<SaveLimitsUseCase>,
            resetLimitsSetUseCase: Provider<ResetLimitsUseCase>,
            deviceIdentifier: Provider<DeviceIdentifier>,
        ): RegulationLimitsViewModelFactory = RegulationLimitsViewModelFactory(
            appContext, 
            analyticsManager, 
            registerAnalyticsManager, 
            userManager, 
            updateLimitsUseCase, 
            resetLimitsSetUseCase, 
            deviceIdentifier,
            )

        // Passes its nine arguments to the RegulationLimitsViewModel constructor by position, so
        // this parameter order must stay in step with that constructor.
        public fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            plBasicLimitsViewModel: PlBasicLimitsViewModel,
            analyticsManager: LimitsAnalytics,
            registerAnalyticsManager: RegisterAnalyticsManager,
            userManager: SessionManager,
            updateLimitsUseCase: SaveLimitsUseCase,
            resetLimitsSetUseCase: ResetLimitsUseCase,
            deviceIdentifier: DeviceIdentifier,
        ): RegulationLimitsViewModel = RegulationLimitsViewModel(
            appContext, 
            savedStateHandle, 
            plBasicLimitsViewModel, 
            analyticsManager, 
            registerAnalyticsManager, 
            userManager, 
            updateLimitsUseCase, 
            resetLimitsSetUseCase, 
            deviceIdentifier,
            )
    }
}
