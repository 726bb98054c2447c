/*
 * Builds the login and logout flow as a state graph that starts in LoggingIn. Each state owns a
 * lifecycle object, and each named event moves it to exactly one next state. Three routes leave
 * LoggingIn: a fingerprint route, a fingerprint-plus-digest route that joins it at
 * LoginValidation, and a registration route that reaches UserSession through its own status check
 * and sync. An invalid user status, a refused digest, an invalid regulation token, unset limits or
 * a logout all lead to LogoutCleanup, whose LoggedOut event returns to LoggingIn, so the graph
 * forms a loop. The class only wires its collaborators into lifecycle constructors, and the graph
 * exists only after createStateMachine is called.
 */
package reg.jaldavex.sport.core.states

import analytics.BettingAnalyticsTracker
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.documents.manager.DocumentManager
import com.jaldavex.feature.limits.domain.usecase.ObserveLimitsUseCase
import com.jaldavex.feature.login.domain.usecase.LogoutUseCase
import com.jaldavex.feature.login.domain.usecase.digest.DigestStateHandler
import com.jaldavex.feature.login.domain.usecase.digest.ObserveDigestStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompleteLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.GetLoginDataUseCase
import com.jaldavex.feature.login.domain.usecase.login.ObserveSessionUseCase
import com.jaldavex.feature.login.domain.usecase.login.SetLoginTimestampUseCase
import com.jaldavex.feature.referral.domain.usecase.ClearReferralUseCase
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.offer.banner.domain.usecase.ClearBannersUseCase
import com.jaldavex.push.onboarding.NotificationOnboardingManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.CurrencyManager
import com.jaldavex.sdk.statemachine.StateMachine
import com.jaldavex.user.SessionManager
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.status.UserStatusHandler
import com.jaldavex.user.status.UserStatusMonitor
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.deeplink.DeeplinkRelay
import errorreporting.ExceptionReporter
import app.exclusion.ResetExclusionsUseCase
import app.result.JwtTokenInterceptor
import kotlin.coroutines.CoroutineContext
import locale.CountryCodeHolder
import locale.LanguageCodeHolder
import locale.SiteCodeHolder
import app.mapper.UserMapper
import app.payment3.PaymentCancel
import app.payment3.PaymentLoginSync
import regulation3.RegulationRefresher
import app.push.BatchPushInitializer
import reg.jaldavex.sport.core.states.lifecycles.DeeplinkState
import reg.jaldavex.sport.core.states.lifecycles.DigestState
import reg.jaldavex.sport.core.states.lifecycles.FingerprintState
import reg.jaldavex.sport.core.states.lifecycles.LoggedInState
import reg.jaldavex.sport.core.states.lifecycles.LoggingInLifecycle
import reg.jaldavex.sport.core.states.lifecycles.LoginValidationState
import reg.jaldavex.sport.core.states.lifecycles.LogoutCleanupState
import reg.jaldavex.sport.core.states.lifecycles.LogoutState
import reg.jaldavex.sport.core.states.lifecycles.RestrictedAccessState
import reg.jaldavex.sport.core.states.lifecycles.UserLifecycleState
import reg.jaldavex.sport.core.states.lifecycles.register.JwtSyncState
import reg.jaldavex.sport.core.states.lifecycles.register.LimitsCheckState
import reg.jaldavex.sport.core.states.lifecycles.register.RegisterSyncState
import reg.jaldavex.sport.core.states.lifecycles.register.RegisteredLoginState
import reg.jaldavex.sport.core.states.lifecycles.register.RegulationTokenState
import registration.RegisterHelper
import regulation.RegulationRules
import regulationtoken.RegulationTokenManager
import error.StreamingIntroInteractor

/**
 * Holds every collaborator the lifecycles need, but calls none of them itself; each is only handed
 * to lifecycle constructors. An instance passed to several states, such as registerManager,
 * jwtInterceptor, pushManager or defaultDispatcher, is therefore the same object shared between
 * those states.
 */
class LoginStateMachine(
    private val exceptionLogger: ExceptionReporter,
    private val crashlyticsInstance: FirebaseCrashlytics,
    private val jwtInterceptor: JwtTokenInterceptor,
    private val balanceManager: BalanceManager,
    private val betSlipManager: BetSlipManager,
    private val countryCodeManager: CountryCodeHolder,
    private val currencyManager: CurrencyManager,
    private val deeplinkManager: DeeplinkRelay,
    private val documentManager: DocumentManager,
    private val featureFlipManager: FeatureFlipManager,
    private val fingerprintManager: FingerprintOnboarding,
    private val languageCodeManager: LanguageCodeHolder,
    private val notificationOnboardingManager: NotificationOnboardingManager,
    private val pushManager: BatchPushInitializer,
    private val registerManager: RegisterInteractor,
    private val regulationTokenManager: RegulationTokenManager,
    private val restrictedPopupManager: UserStatusHandler,
    private val siteCodeManager: SiteCodeHolder,
    private val analyticsManager: BettingAnalyticsTracker,
    private val userManager: SessionManager,
    private val userStatusManager: UserStatusMonitor,
    private val userMapper: UserMapper,
    private val clearBannersDismissedUseCase: ClearBannersUseCase,
    private val clearPersonalInformationCacheUseCase: RegulationRefresher,
    private val fetchAutomaticWithdrawalUseCase: PaymentLoginSync,
    private val fetchRestrictedAccessRightsUseCase: ResetExclusionsUseCase,
    private val getLoginStateUseCase: ObserveSessionUseCase,
    private val handleLoggingInEventUseCase: ClearLoginStateUseCase,
    private val getLoginValidatedInfoUseCase: GetLoginDataUseCase,
    private val initializeUserSessionUseCase: CompleteLoginUseCase,
    private val isLimitsSetUseCase: ObserveLimitsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val observeDigestStateUseCase: ObserveDigestStateUseCase,
    private val resetAutomaticWithdrawalDisplayStateUseCase: PaymentCancel,
    private val resetReferralCodeUseCase: ClearReferralUseCase,
    private val resetStreamingIntroUseCase: StreamingIntroInteractor,
    private val saveLoginDateUseCase: SetLoginTimestampUseCase,
    private val setDigestStateUseCase: DigestStateHandler,
    private val loginRegulationBehavior: RegulationRules,
    private val registerHelper: RegisterHelper,
    private val defaultDispatcher: CoroutineContext
) {
    // Has no value until createStateMachine runs, and reading it earlier throws
    // UninitializedPropertyAccessException. Each call to createStateMachine replaces it with a new
    // graph built from new lifecycle objects.
    private lateinit var stateMachine: StateMachine

    // Must be called before the graph is used. It passes LoggingIn as the initial state and builds
    // one lifecycle instance per defineState call. Two states that use the same lifecycle class,
    // such as Fingerprint and FingerprintWithDigest, therefore still get separate instances.
    fun createStateMachine() {
        // Each state is bound to its lifecycle and to the events that move it to the next state
        stateMachine = StateMachine.create(LoginState.LoggingIn, "LoginStateMachine") {
            // Starting state, whose lifecycle receives the locale holders, push, register and
            // session-observing collaborators; it offers the three events that pick the login
            // route.
            defineState(
                LoginState.LoggingIn,
                LoggingInLifecycle(
                    countryCodeManager,
                    languageCodeManager,
                    pushManager,
                    registerManager,
                    siteCodeManager,
                    getLoginStateUseCase
                )
            ) {
                // Plain fingerprint route: Fingerprint, then LoginValidation, UserStatusCheck,
                // RestrictedAccess and LoggedIn.
                it.findOrAddEvent(LoginEvent.FingerprintLogin)
                    .updateState(LoginState.Fingerprint)
                // Digest route: it passes through the same fingerprint lifecycle first, but lands
                // in Digest before validation.
                it.findOrAddEvent(LoginEvent.DigestLogin)
                    .updateState(LoginState.FingerprintWithDigest)
                // Registration route, which skips fingerprint and digest and uses its own status
                // check before RegisterSync.
                it.findOrAddEvent(LoginEvent.RegisterLogin)
                    .updateState(LoginState.RegisteredLogin)
            }
            // Uses the same lifecycle class as FingerprintWithDigest; only the target of
            // FingerprintDone differs, and that target is what separates the two routes.
            defineState(LoginState.Fingerprint, FingerprintState(fingerprintManager)) {
                it.findOrAddEvent(LoginEvent.FingerprintDone)
                    .updateState(LoginState.LoginValidation)
            }
            // Here FingerprintDone leads to Digest instead of LoginValidation, so the digest must
            // be accepted before the token is validated.
            defineState(LoginState.FingerprintWithDigest, FingerprintState(fingerprintManager)) {
                it.findOrAddEvent(LoginEvent.FingerprintDone)
                    .updateState(LoginState.Digest)
            }
            // Join point of both fingerprint routes; its lifecycle receives the JWT interceptor
            // and the login data use case.
            defineState(
                LoginState.LoginValidation,
                LoginValidationState(
                    jwtInterceptor,
                    getLoginValidatedInfoUseCase
                )
            ) {
                // TokenValidated is also handled by JwtSync, where it leads to
                // RegisterUserStatusCheck instead, so the target depends on the current state.
                it.findOrAddEvent(LoginEvent.TokenValidated)
                    .updateState(LoginState.UserStatusCheck)
            }
            // Built from LogoutState with the same arguments as RegisterUserStatusCheck; the two
            // states differ only in where a valid status leads.
            defineState(
                LoginState.UserStatusCheck,
                LogoutState(
                    defaultDispatcher,
                    balanceManager,
                    userStatusManager,
                    logoutUseCase,
                    exceptionLogger
                )
            ) {
                // A valid status still passes through RestrictedAccess before LoggedIn on every
                // fingerprint-based login.
                it.findOrAddEvent(LoginEvent.UserStatusValid)
                    .updateState(LoginState.RestrictedAccess)

                it.findOrAddEvent(LoginEvent.UserStatusInvalid)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Reached only from UserStatusCheck with a valid status. It defines no failure event,
            // so AccessRightsFetched is its only way out.
            defineState(
                LoginState.RestrictedAccess,
                RestrictedAccessState(
                    fetchRestrictedAccessRightsUseCase,
                    restrictedPopupManager,
                    getLoginValidatedInfoUseCase
                )
            ) {
                it.findOrAddEvent(LoginEvent.AccessRightsFetched)
                    .updateState(LoginState.LoggedIn)
            }
            // Entered only from FingerprintWithDigest; its lifecycle receives the default
            // dispatcher and the observe and set digest use cases.
            defineState(
                LoginState.Digest,
                DigestState(
                    defaultDispatcher,
                    observeDigestStateUseCase,
                    setDigestStateUseCase
                )
            ) {
                // Acceptance rejoins the fingerprint route, so validation, the status check and
                // RestrictedAccess follow just as for a plain fingerprint login.
                it.findOrAddEvent(LoginEvent.DigestAccepted)
                    .updateState(LoginState.LoginValidation)

                // Refusal never reaches validation and goes straight to cleanup.
                it.findOrAddEvent(LoginEvent.DigestRefused)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Largest lifecycle, receiving the crash reporting, analytics, bet slip, deeplink,
            // push, register and session-completion collaborators; this state has three exits.
            defineState(
                LoginState.LoggedIn,
                LoggedInState(
                    defaultDispatcher,
                    crashlyticsInstance,
                    analyticsManager,
                    betSlipManager,
                    deeplinkManager,
                    featureFlipManager,
                    notificationOnboardingManager,
                    pushManager,
                    registerManager,
                    userMapper,
                    fetchAutomaticWithdrawalUseCase,
                    handleLoggingInEventUseCase,
                    initializeUserSessionUseCase,
                    saveLoginDateUseCase,
                    registerHelper
                )
            ) {
                // With a pending deeplink, UserSession is reached only after Deeplink raises
                // DeeplinkHandled; otherwise SessionStarted goes there directly.
                it.findOrAddEvent(LoginEvent.DeeplinkPending)
                    .updateState(LoginState.Deeplink)
                it.findOrAddEvent(LoginEvent.SessionStarted)
                    .updateState(LoginState.UserSession)
                // LoggedOut leads to cleanup here, while the same event in LogoutCleanup leads
                // back to LoggingIn.
                it.findOrAddEvent(LoginEvent.LoggedOut)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Has a single exit, DeeplinkHandled, which lands in UserSession like the direct path.
            defineState(
                LoginState.Deeplink,
                DeeplinkState(deeplinkManager)
            ) {
                it.findOrAddEvent(LoginEvent.DeeplinkHandled)
                    .updateState(LoginState.UserSession)
            }
            // Reached from LoggedIn, Deeplink and RegisterSync; Logout is its only exit.
            defineState(
                LoginState.UserSession,
                UserLifecycleState(userManager)
            ) {
                it.findOrAddEvent(LoginEvent.Logout)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Common sink of the failure and logout paths; its lifecycle receives the JWT
            // interceptor together with the cache, banner, referral, streaming intro, currency and
            // document collaborators.
            defineState(
                LoginState.LogoutCleanup,
                LogoutCleanupState(
                    jwtInterceptor,
                    featureFlipManager,
                    analyticsManager,
                    documentManager,
                    crashlyticsInstance,
                    clearPersonalInformationCacheUseCase,
                    clearBannersDismissedUseCase,
                    resetAutomaticWithdrawalDisplayStateUseCase,
                    currencyManager,
                    resetReferralCodeUseCase,
                    resetStreamingIntroUseCase
                )
            ) {
                // Closes the loop: after cleanup the machine returns to the initial state, so a
                // new login starts from LoggingIn.
                it.findOrAddEvent(LoginEvent.LoggedOut)
                    .updateState(LoginState.LoggingIn)
            }
            // Entry of the registration route, with two exits: a JWT sync or a regulation token
            // step.
            defineState(
                LoginState.RegisteredLogin,
                RegisteredLoginState(registerManager)
            ) {
                // The JWT branch skips the regulation token and limits states and goes straight to
                // the registration status check.
                it.findOrAddEvent(LoginEvent.JwtRequired)
                    .updateState(LoginState.JwtSync)

                // The regulation branch must pass both the token check and the limits check before
                // reaching the status check.
                it.findOrAddEvent(LoginEvent.RegulationTokenRequired)
                    .updateState(LoginState.RegulationToken)
            }
            // Receives the regulation rules, register and regulation token collaborators; an
            // invalid token goes to cleanup instead of continuing.
            defineState(
                LoginState.RegulationToken,
                RegulationTokenState(
                    loginRegulationBehavior,
                    registerManager,
                    regulationTokenManager
                )
            ) {
                it.findOrAddEvent(LoginEvent.RegulationTokenValid)
                    .updateState(LoginState.LimitsCheck)

                it.findOrAddEvent(LoginEvent.RegulationTokenInvalid)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Limits must be set for registration to continue, since LimitsNotSet ends in cleanup.
            defineState(
                LoginState.LimitsCheck,
                LimitsCheckState(
                    loginRegulationBehavior,
                    registerManager,
                    isLimitsSetUseCase
                )
            ) {
                // Both registration branches meet at RegisterUserStatusCheck: this branch through
                // LimitsSet, and JwtSync through TokenValidated.
                it.findOrAddEvent(LoginEvent.LimitsSet)
                    .updateState(LoginState.RegisterUserStatusCheck)

                it.findOrAddEvent(LoginEvent.LimitsNotSet)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Receives the register manager and the JWT interceptor; TokenValidated is its only
            // exit.
            defineState(
                LoginState.JwtSync,
                JwtSyncState(
                    registerManager,
                    jwtInterceptor
                )
            ) {
                it.findOrAddEvent(LoginEvent.TokenValidated)
                    .updateState(LoginState.RegisterUserStatusCheck)
            }
            // A second LogoutState instance with the same arguments as UserStatusCheck. Here a
            // valid status leads to RegisterSync instead of RestrictedAccess, so registration
            // logins never pass through RestrictedAccess.
            defineState(
                LoginState.RegisterUserStatusCheck,
                LogoutState(
                    defaultDispatcher,
                    balanceManager,
                    userStatusManager,
                    logoutUseCase,
                    exceptionLogger
                )
            ) {
                it.findOrAddEvent(LoginEvent.UserStatusValid)
                    .updateState(LoginState.RegisterSync)

                it.findOrAddEvent(LoginEvent.UserStatusInvalid)
                    .updateState(LoginState.LogoutCleanup)
            }
            // Final registration step; its lifecycle receives the default dispatcher, locale
            // holders, currency, register, session and register helper collaborators.
            defineState(
                LoginState.RegisterSync,
                RegisterSyncState(
                    defaultDispatcher,
                    countryCodeManager,
                    currencyManager,
                    languageCodeManager,
                    registerManager,
                    siteCodeManager,
                    userManager,
                    registerHelper
                )
            ){
                // Success joins the other routes in UserSession. The exit to cleanup here is named
                // Logout, unlike LoggedIn, where it is named LoggedOut.
                it.findOrAddEvent(LoginEvent.SessionStarted)
                    .updateState(LoginState.UserSession)

                it.findOrAddEvent(LoginEvent.Logout)
                    .updateState(LoginState.LogoutCleanup)
            }
        }
    }

    companion object
}
