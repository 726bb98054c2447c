/*
 * Decides where the app goes at launch. On start it checks, in order, that the external app is
 * reported installed, that the OS is new enough and that a network is available, then sends the
 * first failing check's state and stops. If all checks pass, it loads splash data and maps the
 * update result, or the error's ConnectionError, to a SplashState sent to SplashActivity.
 */
package com.jaldavex.feature.splash.ui

import android.content.Context
import android.os.Build
import analytics6.AnalyticsManager
import analytics6.AnalyticsTracker
import app.auth2.IsNetworkAvailableUseCase
import app.errors.ConnectionError
import app.errors.SplashDataLoader
import app.errors.SplashErrorMapper
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.feature.splash.ui.incompatible.ExternalAppChecker
import disposables.holder.DeviceAbiInfo
import update.UpdateDisplay
import viewmodel.BaseViewModelFactory

class SplashViewModel(
    appContext: Context,
    buildWrapper: DeviceAbiInfo,
    private val fetchSplashDataUseCase: SplashDataLoader,
    private val isNetworkAvailableUseCase: IsNetworkAvailableUseCase,
    private val appCompatibilityHelper: ExternalAppChecker,
    private val networkErrorMapper: SplashErrorMapper,
    private val analyticsManager: AnalyticsManager
) : ActivityBaseViewModel<Unit, SplashState>(appContext, Unit) {

    /**
     * N_MR1 is API 25, so a device reporting SDK 24 gets OsTooOld, while 25 or higher passes.
     */
    private val isOldOsVersion = buildWrapper.sdkVersion < Build.VERSION_CODES.N_MR1

    /**
     * This is evaluated on the first start only and cached afterwards.
     */
    private val isAppCompatible by lazy { appCompatibilityHelper.isInstalled() }

    override fun onStarted() {
        super.onStarted()

        // Logs the screen view on every start, before any check can return early.
        object : AnalyticsTracker(analyticsManager) {}.trackOpenScreen("Splashscreen")

        if (!isAppCompatible) {
            sendEffect(SplashState.AppIncompatible)
            return
        }

        if (isOldOsVersion) {
            sendEffect(SplashState.OsTooOld)
            return
        }

        if (!isNetworkAvailableUseCase.isNetworkAvailable()) {
            sendEffect(SplashState.NoNetwork)
            return
        }

        fetchSplashDataUseCase
            .loadSplashData()
            .subscribe(
                { sendEffect(mapResult(it)) },
                { handleError(it) }
            )
            .addPauseDisposable()
    }

    private fun handleError(throwable: Throwable) {
        sendEffect(
            when (networkErrorMapper.toErrorType(throwable)) {
                // The when must cover every ConnectionError value. Both server failures give
                // ServerUnavailable, and NONE is treated like a deeplink launch.
                ConnectionError.SERVER_TOO_MANY_REQUESTS, ConnectionError.SERVER_NO_CONNECTION ->
                    SplashState.ServerUnavailable

                ConnectionError.LOCALIZATION_RESTRICTED -> SplashState.LocalizationRestricted

                ConnectionError.NONE -> SplashState.Deeplink
            }
        )
    }

    private fun mapResult(e: UpdateDisplay): SplashState {
        return when (e) {
            is UpdateDisplay.OutAppMandatoryUpdate -> SplashState.DisplayOutAppMandatoryUpdate(e.updateUrl)
            is UpdateDisplay.OutAppOptionalUpdate -> SplashState.DisplayOutAppOptionalUpdate(e.updateUrl)
            is UpdateDisplay.InAppUpdate -> SplashState.DisplayInAppUpdate(e.updateType, e.updateUrl)
            UpdateDisplay.ContinueToApp -> SplashState.ContinueToApp
            UpdateDisplay.Deeplink -> SplashState.Deeplink
        }
    }

    /**
     * The activity calls create() on this and casts the result to SplashViewModel.
     */
    interface ViewModelFactory : BaseViewModelFactory<SplashViewModel>
}
