package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import usecase.CheckBettingIncidentUseCase

class EvreTixOnboardingState(
    appLifecycleObserver: AppLifecycleObserver,
    userManager: SessionManager,
    private val checkEvreTixUseCase: CheckBettingIncidentUseCase,
    private val featureFlipManager: FeatureFlipManager
) : BaseWinningsState(userManager, appLifecycleObserver) {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // With the flag off, check() is never called and NoEvreTix is emitted at once.
        if (featureFlipManager.evreTixModal.isEnabled()) {
            (
                checkEvreTixUseCase.check()
                    .subscribe(
                        {
                            // A true result means an incident was found. A false result goes the
                            // same way as the disabled flag.
                            eventEmitter.onStateChanged(
                                if (it) OnboardingState.EvreTixFound else OnboardingState.NoEvreTix
                            )
                        },
                        {
                            // An error from check() is treated as no incident, so the flow
                            // continues instead of stopping here.
                            eventEmitter.onStateChanged(OnboardingState.NoEvreTix)
                        }
                    )
            ).addTo(this)
        } else {
            eventEmitter.onStateChanged(OnboardingState.NoEvreTix)
        }
    }
}
