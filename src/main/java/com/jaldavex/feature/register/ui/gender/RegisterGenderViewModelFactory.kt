/*
 * Builds RegisterGenderViewModel instances from five dependencies. The class keeps one Provider
 * per dependency and resolves all five only when createViewModel() is called. It then passes the
 * resolved values to the companion's createViewModel, which calls the view model constructor with
 * them in the same order. The companion's create method only wraps the constructor and can be
 * called from Java as a static method.
 */
package com.jaldavex.feature.register.ui.gender

import analytics.RegisterAnalyticsManager
import android.content.Context
import telrotra.TelroTraPolicy
import com.jaldavex.acquisition.AcquisitionCoordinator
import javax.inject.Provider
import regulation.AcquisitionRegulationBehavior

class RegisterGenderViewModelFactory(
    private val appContext: Provider<Context>,
    private val acquisitionRegulationBehavior: Provider<AcquisitionRegulationBehavior>,
    private val registerRegulationBehavior: Provider<TelroTraPolicy>,
    private val welcomeOfferManager: Provider<AcquisitionCoordinator>,
    private val registerAnalyticsManager: Provider<RegisterAnalyticsManager>
) {

    /**
     * Each call runs get() on every provider, so each view model receives whatever instance those
     * providers return at that moment.
     */
    fun createViewModel() = createViewModel(
        appContext.get(),
        acquisitionRegulationBehavior.get(),
        registerRegulationBehavior.get(),
        welcomeOfferManager.get(),
        registerAnalyticsManager.get()
    )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            acquisitionRegulationBehavior: Provider<AcquisitionRegulationBehavior>,
            registerRegulationBehavior: Provider<TelroTraPolicy>,
            welcomeOfferManager: Provider<AcquisitionCoordinator>,
            registerAnalyticsManager: Provider<RegisterAnalyticsManager>
        ) = RegisterGenderViewModelFactory(
            appContext,
            acquisitionRegulationBehavior,
            registerRegulationBehavior,
            welcomeOfferManager,
            registerAnalyticsManager
        )

        // Unlike create, this has no @JvmStatic, so Java callers reach it through the Companion
        // instance.
        fun createViewModel(
            appContext: Context,
            acquisitionRegulationBehavior: AcquisitionRegulationBehavior,
            registerRegulationBehavior: TelroTraPolicy,
            welcomeOfferManager: AcquisitionCoordinator,
            registerAnalyticsManager: RegisterAnalyticsManager
        ) =
            RegisterGenderViewModel(
                appContext,
                acquisitionRegulationBehavior,
                registerRegulationBehavior,
                welcomeOfferManager,
                registerAnalyticsManager
            )
    }
}
