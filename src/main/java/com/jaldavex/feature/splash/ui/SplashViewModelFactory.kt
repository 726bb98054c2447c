package com.jaldavex.feature.splash.ui

import analytics6.AnalyticsManager
import android.content.Context
import disposables.holder.DeviceAbiInfo
import com.jaldavex.feature.splash.ui.incompatible.ExternalAppChecker
import app.errors.SplashDataLoader
import app.errors.SplashErrorMapper
import app.auth2.IsNetworkAvailableUseCase

/**
 * Stores a wrapper per dependency instead of the instance itself. createViewModel calls get() on
 * each one, so values are read when a view model is built, not when the factory is constructed.
 */
class SplashViewModelFactory(
    private val appContext: n90.a_2<Context>,
    private val buildWrapper: n90.a_2<DeviceAbiInfo>,
    private val fetchSplashDataUseCase: n90.a_2<SplashDataLoader>,
    private val isNetworkAvailableUseCase: n90.a_2<IsNetworkAvailableUseCase>,
    private val appCompatibilityHelper: n90.a_2<ExternalAppChecker>,
    private val networkErrorMapper: n90.a_2<SplashErrorMapper>,
    private val analyticsManager: n90.a_2<AnalyticsManager>
) {

    /**
     * Every call builds a new SplashViewModel, and the factory keeps no reference to it.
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
            appContext: n90.a_2<Context>,
            buildWrapper: n90.a_2<DeviceAbiInfo>,
            fetchSplashDataUseCase: n90.a_2<SplashDataLoader>,
            isNetworkAvailableUseCase: n90.a_2<IsNetworkAvailableUseCase>,
            appCompatibilityHelper: n90.a_2<ExternalAppChecker>,
            networkErrorMapper: n90.a_2<SplashErrorMapper>,
            analyticsManager: n90.a_2<AnalyticsManager>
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
         * Takes already-resolved instances, so a SplashViewModel can be built without any
         * wrappers. Each argument passes straight through to the constructor parameter of the same
         * name.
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
