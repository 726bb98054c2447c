/*
 * Asks for the automatic withdrawal display to be refreshed, then waits for the display stream to
 * reach NoneState before reporting AutomaticWithdrawalShown. A session change reporting false
 * sends onboarding to Restart instead.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import app.payment2.WithdrawalDisplayState
import app.payment3.PaymentChanges
import app.payment3.PaymentRefresh

class WithdrawalDisplayUserState(
    private val observeAutomaticWithdrawalDisplayStateUseCase: PaymentChanges,
    private val triggerAutomaticWithdrawalDisplayUseCase: PaymentRefresh,
    private val userManager: SessionManager
) : State() {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // The refresh is fired before the subscriptions and is not awaited. Only a later NoneState
        // value moves this state on.
        triggerAutomaticWithdrawalDisplayUseCase.refresh()

        (
            observeAutomaticWithdrawalDisplayStateUseCase.changes()
                .filter { it is WithdrawalDisplayState.NoneState }
                .subscribe { eventEmitter.onStateChanged(OnboardingState.AutomaticWithdrawalShown) }
        ).addTo(this)

        (
            userManager.observeSessionChanges()
                .filter { !it }
                .subscribe { eventEmitter.onStateChanged(OnboardingState.Restart) }
        ).addTo(this)
    }
}
