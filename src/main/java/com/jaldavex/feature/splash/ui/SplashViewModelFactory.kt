/*
 * Builds SplashViewModel instances from seven injected dependencies, each held as a
 * javax.inject.Provider. createViewModel resolves every provider with get() and passes the results
 * to newInstance, which calls the SplashViewModel constructor. The companion create only stores
 * the providers, so nothing is resolved until a view model is requested. Each createViewModel call
 * then resolves all seven again.
 */
package com.jaldavex.feature.splash.ui

import analytics6.AnalyticsManager
import android.content.Context
import disposables.holder.DeviceAbiInfo
import com.jaldavex.feature.splash.ui.incompatible.ExternalAppChecker
import app.errors.SplashDataLoader
import app.errors.SplashErrorMapper
import app.auth2.IsNetworkAvailableUseCase

class SplashViewModelFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val buildWrapper: javax.inject.Provider<DeviceAbiInfo>,
    private val fetchSplashDataUseCase: javax.inject.Provider<SplashDataLoader>,
    private val isNetworkAvailableUseCase: javax.inject.Provider<IsNetworkAvailableUseCase>,
    private val appCompatibilityHelper: javax.inject.Provider<ExternalAppChecker>,
    private val networkErrorMapper: javax.inject.Provider<SplashErrorMapper>,
    private val analyticsManager: javax.inject.Provider<AnalyticsManager>
) {

    /**
     * Resolves the providers in the order the arguments are written. Whether repeated calls get
     * fresh or shared objects depends on how each provider was bound, not on this class.
     */
    fun createViewModel(): SplashViewModel {
        return newInstance(
            appContext = appContext.get(),
            buildWrapper = buildWrapper.get(),
            fetchSplashDataUseCase = fetchSplashDataUseCase.get(),
            isNetworkAvailableUseCase = isNetworkAvailableUseCase.get(),
            appCompatibilityHelper = appCompatibilityHelper.get(),
            networkErrorMapper = networkErrorMapper.get(),
            analyticsManager = analyticsManager.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            buildWrapper: javax.inject.Provider<DeviceAbiInfo>,
            fetchSplashDataUseCase: javax.inject.Provider<SplashDataLoader>,
            isNetworkAvailableUseCase: javax.inject.Provider<IsNetworkAvailableUseCase>,
            appCompatibilityHelper: javax.inject.Provider<ExternalAppChecker>,
            networkErrorMapper: javax.inject.Provider<SplashErrorMapper>,
            analyticsManager: javax.inject.Provider<AnalyticsManager>
        ): SplashViewModelFactory {
            return SplashViewModelFactory(
                appContext,
                buildWrapper,
                fetchSplashDataUseCase,
                isNetworkAvailableUseCase,
                appCompatibilityHelper,
                networkErrorMapper,
                analyticsManager
            )
        }

        /**
         * Takes already resolved instances, so callers that hold the objects themselves can build
         * a view model without wrapping them in providers.
         */
        fun newInstance(
            appContext: Context,
            buildWrapper: DeviceAbiInfo,
            fetchSplashDataUseCase: SplashDataLoader,
            isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
            appCompatibilityHelper: ExternalAppChecker,
            networkErrorMapper: SplashErrorMapper,
            analyticsManager: AnalyticsManager
        ): SplashViewModel {
            // Named arguments bind by parameter name, so reordering SplashViewModel's constructor
            // parameters would not shift values into the wrong slots.
            return SplashViewModel(
                appContext = appContext,
                buildWrapper = buildWrapper,
                fetchSplashDataUseCase = fetchSplashDataUseCase,
                isNetworkAvailableUseCase = isNetworkAvailableUseCase,
                appCompatibilityHelper = appCompatibilityHelper,
                networkErrorMapper = networkErrorMapper,
                analyticsManager = analyticsManager
            )
        }
    }
}
