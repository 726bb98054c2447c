package reg.jaldavex.sport.core.states.lifecycles

import com.jaldavex.fingerprint.FingerprintOnboarding
import com.jaldavex.sdk.extension.ensureNotNull
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import reg.jaldavex.sport.core.states.LoginEvent

/**
 * This state will be in charge to handle the fingerprint onboarding
 * And go to the next state once the onboarding has been handled
 *
 * @property fingerprintManager This manager will allow to manage fingerprint onboarding
 */
class FingerprintState(
    private val fingerprintManager: FingerprintOnboarding,
) : State() {

    /**
     * Marks the onboarding as pending before subscribing, then waits for it to be reported as
     * handled.
     */
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        fingerprintManager.markOnboardingToHandle()
        // The subscription is registered with this state through addDisposable.
        (
            fingerprintManager.observeEvents()
                .subscribe { command ->
                    when (command) {
                        is FingerprintOnboarding.OnboardingEvent.OnboardingHandled -> {
                            // Only OnboardingHandled moves the machine on; any other event sends
                            // none.
                            eventEmitter.onStateChanged(LoginEvent.FingerprintDone)
                        }
                        else -> ensureNotNull()
                    }
                }
        ).addTo(this)
    }
}
