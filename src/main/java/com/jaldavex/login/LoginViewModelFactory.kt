/*
 * Builds the login screen's LoginViewModel from thirty dependencies that arrive wrapped in
 * Provider objects. The companion's create puts those providers into a factory. The factory's
 * createViewModel later resolves each provider with get() and hands the results to the companion's
 * createViewModel, which is the only place that calls the LoginViewModel constructor. Because the
 * factory holds providers rather than values, nothing is resolved when the factory is built, only
 * when a view model is requested, and each request resolves all thirty again. Apart from the
 * providers themselves, no state is kept between calls.
 */
package com.jaldavex.login

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.LoginUseCase
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginExpiryUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginInfoUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginTimestampUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetUsernameUseCase
import com.jaldavex.feature.login.domain.usecase.login.IsLoggedInUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoginWithCredentialsUseCase
import com.jaldavex.feature.login.domain.usecase.login.LogoutUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.LoggingInHandledUseCase
import com.jaldavex.feature.login.domain.usecase.login.RefreshLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.SavePasswordUseCase
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.status.UserStatusHandler
import com.jaldavex.user.status.UserStatusMonitor
import app.deeplink.DeeplinkRelay
import app.push.BatchPushInitializer
import auth.analytics.AuthAnalytics
import errorreporting.ExceptionReporter
import regulationtoken.RegulationTokenManager
import inject.Provider
import regulation6.AppBuildMode
import regulation6.AppEnvironment
import regulation6.TelroTra
import device.DeviceIdentifier
import password.CleanPasswordUseCase

/**
 * Stores one Provider per LoginViewModel dependency and does nothing with them at construction.
 * The order of these parameters matters because create passes its arguments by position. Adding,
 * removing or reordering a parameter here without the same change in create shifts values into the
 * wrong slots. While every parameter has its own type, such a shift fails to compile, but two
 * parameters of one type would be swapped silently. Match a parameter to its dependency by its
 * declared type rather than by its name.
 */
class LoginViewModelFactory(
    private val appContext: Provider<Context>,
    private val appEnvironment: Provider<AppEnvironment>,
    private val appBuildMode: Provider<AppBuildMode>,
    private val getFirstLoginStateUseCase: Provider<IsLoggedInUseCase>,
    private val getLoginUseCase: Provider<GetUsernameUseCase>,
    private val loggingInHandledUseCase: Provider<LoggingInHandledUseCase>,
    private val telroTra: Provider<TelroTra>,
    private val deviceIdentifier: Provider<DeviceIdentifier>,
    private val exceptionLogger: Provider<ExceptionReporter>,
    private val balanceManager: Provider<BalanceManager>,
    private val biometricManager: Provider<BiometricAuthManager>,
    private val deeplinkManager: Provider<DeeplinkRelay>,
    private val fingerprintManager: Provider<FingerprintOnboarding>,
    private val analyticsManager: Provider<AuthAnalytics>,
    private val pushManager: Provider<BatchPushInitializer>,
    private val regulationTokenManager: Provider<RegulationTokenManager>,
    private val restrictedPopupManager: Provider<UserStatusHandler>,
    private val userStatusManager: Provider<UserStatusMonitor>,
    private val userManager: Provider<SessionManager>,
    private val cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
    private val getFailedAttemptsCountUseCase: Provider<GetLoginTimestampUseCase>,
    private val getLoginFailedInfoUseCase: Provider<ObserveLoginStateUseCase>,
    private val getSelfExcludedFailedAttemptsCountUseCase: Provider<GetLoginExpiryUseCase>,
    private val getStoredCredentialsUseCase: Provider<GetLoginInfoUseCase>,
    private val incrementFailedAttemptsCountUseCase: Provider<RefreshLoginUseCase>,
    private val incrementSelfExcludedFailedAttemptsCountUseCase: Provider<LogoutUseCase>,
    private val loginUseCase: Provider<LoginWithCredentialsUseCase>,
    private val observeDigestStateUseCase: Provider<ObserveDigestStateUseCase>,
    private val saveSecurePasswordUseCase: Provider<SavePasswordUseCase>,
    private val sendIcjeTestUseCase: Provider<LoginUseCase>,
) {
    // Resolves every provider at call time and returns the LoginViewModel that the companion
    // builds from the results. Kotlin evaluates the arguments in the order they are written, so
    // get() runs from appContext down to sendIcjeTestUseCase. If any get() throws, the later
    // providers are never asked and no view model is produced. For example, a failure in
    // telroTra's provider comes after six get() calls have already run. Whether two calls here
    // share instances depends on what each Provider returns, not on this code.
    fun createViewModel(): LoginViewModel {
        // Qualified with Companion so the call plainly targets the thirty-argument companion
        // function, not this zero-argument method of the same name.
        return Companion.createViewModel(
            appContext = appContext.get(),
            appEnvironment = appEnvironment.get(),
            appBuildMode = appBuildMode.get(),
            getFirstLoginStateUseCase = getFirstLoginStateUseCase.get(),
            getLoginUseCase = getLoginUseCase.get(),
            loggingInHandledUseCase = loggingInHandledUseCase.get(),
            telroTra = telroTra.get(),
            deviceIdentifier = deviceIdentifier.get(),
            exceptionLogger = exceptionLogger.get(),
            balanceManager = balanceManager.get(),
            biometricManager = biometricManager.get(),
            deeplinkManager = deeplinkManager.get(),
            fingerprintManager = fingerprintManager.get(),
            analyticsManager = analyticsManager.get(),
            pushManager = pushManager.get(),
            regulationTokenManager = regulationTokenManager.get(),
            restrictedPopupManager = restrictedPopupManager.get(),
            userStatusManager = userStatusManager.get(),
            userManager = userManager.get(),
            cleanPasswordUseCase = cleanPasswordUseCase.get(),
            getFailedAttemptsCountUseCase = getFailedAttemptsCountUseCase.get(),
            getLoginFailedInfoUseCase = getLoginFailedInfoUseCase.get(),
            getSelfExcludedFailedAttemptsCountUseCase = getSelfExcludedFailedAttemptsCountUseCase.get(),
            getStoredCredentialsUseCase = getStoredCredentialsUseCase.get(),
            incrementFailedAttemptsCountUseCase = incrementFailedAttemptsCountUseCase.get(),
            incrementSelfExcludedFailedAttemptsCountUseCase = incrementSelfExcludedFailedAttemptsCountUseCase.get(),
            loginUseCase = loginUseCase.get(),
            observeDigestStateUseCase = observeDigestStateUseCase.get(),
            saveSecurePasswordUseCase = saveSecurePasswordUseCase.get(),
            sendIcjeTestUseCase = sendIcjeTestUseCase.get(),
        )
    }

    // Holds the two construction entry points, so callers can build a factory, or a view model,
    // without already having a factory instance. Neither function keeps any state of its own.
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            appEnvironment: Provider<AppEnvironment>,
            appBuildMode: Provider<AppBuildMode>,
            getFirstLoginStateUseCase: Provider<IsLoggedInUseCase>,
            getLoginUseCase: Provider<GetUsernameUseCase>,
            loggingInHandledUseCase: Provider<LoggingInHandledUseCase>,
            telroTra: Provider<TelroTra>,
            deviceIdentifier: Provider<DeviceIdentifier>,
            exceptionLogger: Provider<ExceptionReporter>,
            balanceManager: Provider<BalanceManager>,
            biometricManager: Provider<BiometricAuthManager>,
            deeplinkManager: Provider<DeeplinkRelay>,
            fingerprintManager: Provider<FingerprintOnboarding>,
            analyticsManager: Provider<AuthAnalytics>,
            pushManager: Provider<BatchPushInitializer>,
            regulationTokenManager: Provider<RegulationTokenManager>,
            restrictedPopupManager: Provider<UserStatusHandler>,
            userStatusManager: Provider<UserStatusMonitor>,
            userManager: Provider<SessionManager>,
            cleanPasswordUseCase: Provider<CleanPasswordUseCase>,
            getFailedAttemptsCountUseCase: Provider<GetLoginTimestampUseCase>,
            getLoginFailedInfoUseCase: Provider<ObserveLoginStateUseCase>,
            getSelfExcludedFailedAttemptsCountUseCase: Provider<GetLoginExpiryUseCase>,
            getStoredCredentialsUseCase: Provider<GetLoginInfoUseCase>,
            incrementFailedAttemptsCountUseCase: Provider<RefreshLoginUseCase>,
            incrementSelfExcludedFailedAttemptsCountUseCase: Provider<LogoutUseCase>,
            loginUseCase: Provider<LoginWithCredentialsUseCase>,
            observeDigestStateUseCase: Provider<ObserveDigestStateUseCase>,
            saveSecurePasswordUseCase: Provider<SavePasswordUseCase>,
            sendIcjeTestUseCase: Provider<LoginUseCase>,
        ): LoginViewModelFactory {
            // Passes the thirty providers by position, in the constructor's declared order, and
            // calls get() on none of them. Building a factory therefore never runs a provider, and
            // a faulty provider only shows up later in createViewModel.
            return LoginViewModelFactory(
                appContext,
                appEnvironment,
                appBuildMode,
                getFirstLoginStateUseCase,
                getLoginUseCase,
                loggingInHandledUseCase,
                telroTra,
                deviceIdentifier,
                exceptionLogger,
                balanceManager,
                biometricManager,
                deeplinkManager,
                fingerprintManager,
                analyticsManager,
                pushManager,
                regulationTokenManager,
                restrictedPopupManager,
                userStatusManager,
                userManager,
                cleanPasswordUseCase,
                getFailedAttemptsCountUseCase,
                getLoginFailedInfoUseCase,
                getSelfExcludedFailedAttemptsCountUseCase,
                getStoredCredentialsUseCase,
                incrementFailedAttemptsCountUseCase,
                incrementSelfExcludedFailedAttemptsCountUseCase,
                loginUseCase,
                observeDigestStateUseCase,
                saveSecurePasswordUseCase,
                sendIcjeTestUseCase,
            )
        }

        /**
         * Builds the view model from dependencies that are already resolved, so it can be called
         * directly with ready objects and no providers at all. Every parameter has a non-null
         * type, and Kotlin checks such parameters of public functions on entry. A null passed from
         * Java therefore throws NullPointerException before LoginViewModel is constructed.
         */
        fun createViewModel(
            appContext: Context,
            appEnvironment: AppEnvironment,
            appBuildMode: AppBuildMode,
            getFirstLoginStateUseCase: IsLoggedInUseCase,
            getLoginUseCase: GetUsernameUseCase,
            loggingInHandledUseCase: LoggingInHandledUseCase,
            telroTra: TelroTra,
            deviceIdentifier: DeviceIdentifier,
            exceptionLogger: ExceptionReporter,
            balanceManager: BalanceManager,
            biometricManager: BiometricAuthManager,
            deeplinkManager: DeeplinkRelay,
            fingerprintManager: FingerprintOnboarding,
            analyticsManager: AuthAnalytics,
            pushManager: BatchPushInitializer,
            regulationTokenManager: RegulationTokenManager,
            restrictedPopupManager: UserStatusHandler,
            userStatusManager: UserStatusMonitor,
            userManager: SessionManager,
            cleanPasswordUseCase: CleanPasswordUseCase,
            getFailedAttemptsCountUseCase: GetLoginTimestampUseCase,
            getLoginFailedInfoUseCase: ObserveLoginStateUseCase,
            getSelfExcludedFailedAttemptsCountUseCase: GetLoginExpiryUseCase,
            getStoredCredentialsUseCase: GetLoginInfoUseCase,
            incrementFailedAttemptsCountUseCase: RefreshLoginUseCase,
            incrementSelfExcludedFailedAttemptsCountUseCase: LogoutUseCase,
            loginUseCase: LoginWithCredentialsUseCase,
            observeDigestStateUseCase: ObserveDigestStateUseCase,
            saveSecurePasswordUseCase: SavePasswordUseCase,
            sendIcjeTestUseCase: LoginUseCase,
        ): LoginViewModel {
            // Passes each argument by name, so this call relies on LoginViewModel's parameter
            // names rather than their order. Renaming a parameter in LoginViewModel needs the
            // matching label here, and the compiler reports any label that no longer matches.
            return LoginViewModel(
                appContext = appContext,
                appEnvironment = appEnvironment,
                appBuildMode = appBuildMode,
                getFirstLoginStateUseCase = getFirstLoginStateUseCase,
                getLoginUseCase = getLoginUseCase,
                loggingInHandledUseCase = loggingInHandledUseCase,
                telroTra = telroTra,
                deviceIdentifier = deviceIdentifier,
                exceptionLogger = exceptionLogger,
                balanceManager = balanceManager,
                biometricManager = biometricManager,
                deeplinkManager = deeplinkManager,
                fingerprintManager = fingerprintManager,
                analyticsManager = analyticsManager,
                pushManager = pushManager,
                regulationTokenManager = regulationTokenManager,
                restrictedPopupManager = restrictedPopupManager,
                userStatusManager = userStatusManager,
                userManager = userManager,
                cleanPasswordUseCase = cleanPasswordUseCase,
                getFailedAttemptsCountUseCase = getFailedAttemptsCountUseCase,
                getLoginFailedInfoUseCase = getLoginFailedInfoUseCase,
                getSelfExcludedFailedAttemptsCountUseCase = getSelfExcludedFailedAttemptsCountUseCase,
                getStoredCredentialsUseCase = getStoredCredentialsUseCase,
                incrementFailedAttemptsCountUseCase = incrementFailedAttemptsCountUseCase,
                incrementSelfExcludedFailedAttemptsCountUseCase = incrementSelfExcludedFailedAttemptsCountUseCase,
                loginUseCase = loginUseCase,
                observeDigestStateUseCase = observeDigestStateUseCase,
                saveSecurePasswordUseCase = saveSecurePasswordUseCase,
                sendIcjeTestUseCase = sendIcjeTestUseCase,
            )
        }
    }
}
