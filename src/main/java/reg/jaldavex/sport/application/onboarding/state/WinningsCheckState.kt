/*
 * Waits on entry for a login or a lifecycle emission and registers both subscriptions with this
 * state. It emits StartOnboarding on login and AppBackgrounded on each foregroundEvents emission,
 * mirroring BaseWinningsState with the session filter inverted.
 */
package reg.jaldavex.sport.application.onboarding.state

import android.annotation.SuppressLint
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState

class WinningsCheckState(private val userManager: SessionManager,
                         private val appLifecycleObserver: AppLifecycleObserver) : State() {

    @SuppressLint("CheckResult")
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // Only logged-in emissions pass the filter, so a login starts onboarding and logouts are
        // ignored.
        userManager.observeSessionChanges()
                .filter { isLoggedIn -> isLoggedIn }
                .subscribe {
                    eventEmitter.onStateChanged(OnboardingState.StartOnboarding)
                }
                .addTo(this)

        appLifecycleObserver.foregroundEvents().subscribe {
            eventEmitter.onStateChanged(OnboardingState.AppBackgrounded)
        }.addTo(this)
    }
}
