/*
 * Marks winnings as awaiting validation on entry, then waits for either a validated-winnings
 * emission or a logout. It does not extend BaseWinningsState, so it has no lifecycle watcher and
 * repeats the logout check itself.
 */
package reg.jaldavex.sport.application.onboarding.state

import android.annotation.SuppressLint
import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import winnings.ObserveValidatedWinningsUseCase
import winnings.SetWinningsToBeValidatedUseCase

class ValidatedWinningsState(private val setWinningsToBeValidatedUseCase: SetWinningsToBeValidatedUseCase,
                             private val observeValidatedWinningsUseCase: ObserveValidatedWinningsUseCase,
                             private val userManager: SessionManager) : State() {

    @SuppressLint("CheckResult")
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)
        // Runs before either observer is subscribed, and its return value is not used.
        setWinningsToBeValidatedUseCase.execute()

        // Every emission of this stream emits WinningsShown, whatever its value.
        observeValidatedWinningsUseCase.execute()
                .subscribe {
                    eventEmitter.onStateChanged(OnboardingState.WinningsShown)
                }.addTo(this)

        userManager.observeSessionChanges()
                .filter { isLoggedIn -> !isLoggedIn }
                .subscribe {
                    eventEmitter.onStateChanged(OnboardingState.Restart)
                }.addTo(this)
    }


}
