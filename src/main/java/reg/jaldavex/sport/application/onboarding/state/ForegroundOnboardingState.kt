/*
 * Holds onboarding until the lifecycle observer's backgroundEvents stream emits, then reports
 * AppForegrounded. The subscription is handed to this state through addTo.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import reg.jaldavex.sport.application.onboarding.OnboardingState

class ForegroundOnboardingState(
    private val appLifecycleObserver: AppLifecycleObserver
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        (
            appLifecycleObserver.backgroundEvents()
                .subscribe {
                    // Each emission reports the transition again; nothing here limits it to the
                    // first event.
                    eventEmitter.onStateChanged(OnboardingState.AppForegrounded)
                }
        ).addTo(this)
    }
}
