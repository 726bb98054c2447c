package reg.jaldavex.sport.core.states.lifecycles

import analytics6.AnalyticsData
import analytics6.AnalyticsTracker
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.feature.login.domain.usecase.login.ClearLoginStateUseCase
import com.jaldavex.feature.login.domain.usecase.login.CompleteLoginUseCase
import com.jaldavex.feature.login.domain.usecase.login.SetLoginTimestampUseCase
import com.jaldavex.feature.register.domain.RegisterInteractor
import com.jaldavex.push.onboarding.NotificationOnboardingManager
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.domain.user.User
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.deeplink.DeeplinkRelay
import app.errors2.reportThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mapper.UserMapper
import app.payment3.PaymentLoginSync
import app.push.BatchPushInitializer
import reg.jaldavex.sport.core.states.LoginEvent
import register.RegisterHelper
import kotlin.coroutines.CoroutineContext

/**
 * This [State] will wait for the user session to be initialized, then set up the logged in user
 * and go to the deeplink state if a deeplink is pending, or finish the login flow otherwise
 *
 * @property initializeUserSessionUseCase This will use case will wait user to be initialised
 * @property userMapper This will allow to map user
 * @property saveLoginDateUseCase This will allow to save login date
 * @property analyticsManager This will allow to save login event in analytics manager
 * @property crashlyticsInstance This will allow to manager crash analytics
 */
class LoggedInState(
    coroutineContext: CoroutineContext,
    private val crashlyticsInstance: FirebaseCrashlytics,
    private val analyticsManager: AnalyticsTracker,
    private val betSlipManager: BetSlipManager,
    private val deeplinkManager: DeeplinkRelay,
    private val featureFlipManager: FeatureFlipManager,
    private val notificationOnboardingManager: NotificationOnboardingManager,
    private val pushManager: BatchPushInitializer,
    private val registerManager: RegisterInteractor,
    private val userMapper: UserMapper,
    private val fetchAutomaticWithdrawalUseCase: PaymentLoginSync,
    private val handleLoggingInEventUseCase: ClearLoginStateUseCase,
    private val initializeUserSessionUseCase: CompleteLoginUseCase,
    private val saveLoginDateUseCase: SetLoginTimestampUseCase,
    private val registerHelper: RegisterHelper,
) : State() {
    private val scope = CoroutineScope(coroutineContext)
    private var userSessionJob: Job? = null
    /**
     * Waits for the session result before choosing a transition. A failed result is only reported:
     * the flow still goes on to the deeplink or session-initialized transition. Only an error in
     * the stream itself sends SessionInitializationFailed.
     */
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        (
            initializeUserSessionUseCase.execute().subscribe({ user ->
                if (user.isOk) {
                    fetchAutomaticWithdrawalUseCase.onLogin()
                    handleUser(user.value)
                } else if (user.isErr) {
                    IllegalStateException("User is null, but we are in LoggedIn state").reportThrowable()
                }
                // With a pending deeplink the login state is not cleared here; the machine goes to
                // the deeplink state instead.
                if (deeplinkManager.getDeeplink() != null) {
                    eventEmitter.onStateChanged(LoginEvent.DeeplinkPending)
                } else {
                    handleLoggingInEventUseCase.execute()
                    eventEmitter.onStateChanged(LoginEvent.SessionStarted)
                }
            }, {
                eventEmitter.onStateChanged(LoginEvent.LoggedOut)
            })
        ).addTo(this)
    }

    /**
     * Sets up the logged-in user across tracking, push, betting slip, feature flags and
     * registration; runs only for a successful session result.
     */
    private fun handleUser(user: User) {
        crashlyticsInstance.setUserId(user.userId.toString())

        val analyticsData =
            AnalyticsData(
                isFirstLogin = registerManager.getCurrentState()?.isFirstLogin ?: false,
            )

        analyticsManager.trackUser(userMapper.toUserRecord(user))
        analyticsManager.trackCustomerLoggedIn(
            user = userMapper.toUserRecord(user),
            analyticsData = analyticsData,
        )
        pushManager.setUserId(user.userId.toString())

        // Restricted accounts have their betting slip cleared on login.
        if (user.isRestrictedAccess == true) {
            betSlipManager.clearSelections()
        }

        featureFlipManager.reload()
        // Re-entering cancels any previous registration job, so only the latest one runs.
        userSessionJob?.cancel()
        userSessionJob =
            scope.launch {
                registerHelper.register()
            }

        registerManager.registerFirebaseToken()

        saveLoginDateUseCase.setLoginTimestamp(user.userId)
        // Notification onboarding is marked ready only after the rest of the user setup has run.
        notificationOnboardingManager.markReady()
    }
}
