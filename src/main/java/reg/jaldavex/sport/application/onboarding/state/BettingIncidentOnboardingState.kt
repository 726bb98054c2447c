/*
 * Decides whether a betting incident must be handled during onboarding. It checks a feature flag
 * first and then runs an asynchronous check whose outcome becomes the next onboarding state.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import usecase.CheckBettingIncidentUseCase

class BettingIncidentOnboardingState(
    appLifecycleObserver: AppLifecycleObserver,
    userManager: SessionManager,
    private val checkBettingIncidentUseCase: CheckBettingIncidentUseCase,
    private val featureFlipManager: FeatureFlipManager
) : BaseWinningsState(userManager, appLifecycleObserver) {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // With the modal flag off, no check runs and the state moves straight to
        // NoBettingIncident.
        if (featureFlipManager.bettingIncidentModal.isEnabled()) {
            (
                checkBettingIncidentUseCase.check()
                    .subscribe(
                        {
                            // A true result maps to BettingIncidentFound and a false result to
                            // NoBettingIncident.
                            eventEmitter.onStateChanged(
                                if (it) OnboardingState.BettingIncidentFound else OnboardingState.NoBettingIncident
                            )
                        },
                        {
                            // A failed check is treated the same as no incident, so an error still
                            // produces a transition instead of leaving onboarding waiting.
                            eventEmitter.onStateChanged(OnboardingState.NoBettingIncident)
                        }
                    )
            ).addTo(this)
        } else {
            eventEmitter.onStateChanged(OnboardingState.NoBettingIncident)
        }
    }
}
