/*
 * Reads the current foreground and login status once on entry and at once emits a single next
 * event. It registers no subscriptions.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.navigation.EventLock
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState

class OnboardingRouteState(private val appLifecycleObserver: AppLifecycleObserver,
                           private val userManager: SessionManager,
                           private val eventLock : EventLock) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // Branches are checked in order. Foreground and logged in gives MissionDone, foreground
        // and logged out gives Restart, and background gives AppBackgrounded whatever the login
        // status.
        val nextState =
                when {
                    appLifecycleObserver.isForeground() && userManager.isLoggedIn -> {
                        // The event lock is released only on the MissionDone path.
                        eventLock.unlock()
                        OnboardingState.MissionDone
                    }
                    appLifecycleObserver.isForeground() && !userManager.isLoggedIn -> {
                        OnboardingState.Restart
                    }
                    else -> OnboardingState.AppBackgrounded
                }
        eventEmitter.onStateChanged(nextState)
    }
}
