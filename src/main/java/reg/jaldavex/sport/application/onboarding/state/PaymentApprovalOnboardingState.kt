/*
 * Starts the betting incident dispatch on entry and then waits on two streams. It moves to
 * BettingIncidentShown when payment approval validation emits, or to Restart when the session
 * stream reports false.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.statemachine.State
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import usecase.DispatchBettingIncidentUseCase
import usecase.ValidatePaymentApprovalUseCase

class PaymentApprovalOnboardingState(
    private val userManager: SessionManager,
    private val dispatchBettingIncidentUseCase: DispatchBettingIncidentUseCase,
    private val validatePaymentApprovalUseCase: ValidatePaymentApprovalUseCase
) : State() {

    /**
     * Both subscriptions stay registered through addTo, so whichever stream emits first reports
     * the next state.
     */
    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        // The dispatch is called before the subscriptions below, and its result is not awaited
        // here.
        dispatchBettingIncidentUseCase.dispatch()

        (
            userManager.observeSessionChanges()
                .filter { !it }
                .subscribe { eventEmitter.onStateChanged(OnboardingState.Restart) }
        ).addTo(this)

        (
            validatePaymentApprovalUseCase.validate()
                .subscribe { eventEmitter.onStateChanged(OnboardingState.BettingIncidentShown) }
        ).addTo(this)
    }
}
