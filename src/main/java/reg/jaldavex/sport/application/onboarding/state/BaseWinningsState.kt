/*
 * Shared base for the onboarding winnings states: on entry it watches the session and the app
 * lifecycle and sends an onboarding event to the listener. Subclasses call super.onEnter first, so
 * these two watchers run alongside their own work.
 */
package reg.jaldavex.sport.application.onboarding.state

import android.annotation.SuppressLint
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState

abstract class BaseWinningsState(protected open val userManager: SessionManager,
                                 protected open val appLifecycleObserver: AppLifecycleObserver) : State() {


    @SuppressLint("CheckResult")
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // Only logged-out emissions pass the filter, so a logout restarts onboarding and logins
        // are ignored here.
        userManager.observeSessionChanges()
                .filter { isLoggedIn -> !isLoggedIn }
                .subscribe {
                    eventEmitter.onStateChanged(OnboardingState.Restart)
                }
                .addTo(this)

        appLifecycleObserver.foregroundEvents().subscribe {
            eventEmitter.onStateChanged(OnboardingState.AppBackgrounded)
        }.addTo(this)
    }
}
