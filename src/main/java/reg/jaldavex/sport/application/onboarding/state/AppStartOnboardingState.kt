/*
 * Decides once, on entry, where onboarding goes next from the app's foreground status and the
 * user's login status. It reports that choice straight to the state machine listener without
 * waiting on any stream.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.navigation.EventLock
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState

class AppStartOnboardingState(
    private val appLifecycleObserver: AppLifecycleObserver,
    private val userManager: SessionManager,
    private val missionEventLock: EventLock
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // Foreground and logged in locks the mission event lock first and then yields
        // OnboardingDone. Foreground but logged out gives Restart. Any background case gives
        // AppBackgrounded.
        val nextState =
            if (appLifecycleObserver.isForeground() && userManager.isLoggedIn)
                missionEventLock.lock().let { OnboardingState.OnboardingDone }
            else
                if (appLifecycleObserver.isForeground() && !userManager.isLoggedIn)
                    OnboardingState.Restart
                else
                    OnboardingState.AppBackgrounded

        eventEmitter.onStateChanged(nextState)
    }
}
