/*
 * Turns the automatic withdrawal display stream into an onboarding decision. Either
 * waiting-for-display state means a withdrawal must be shown, and NoneState means there is none.
 * Any other value is dropped, so the state keeps waiting until one of these three arrives. The
 * session manager and lifecycle observer are only passed up to BaseWinningsState.
 */
package reg.jaldavex.sport.application.onboarding.state

import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.statemachine.StateMachineListener
import com.jaldavex.user.SessionManager
import reg.jaldavex.sport.application.onboarding.OnboardingState
import app.payment2.WithdrawalDisplayState
import app.payment3.PaymentChanges

class WithdrawalDisplayOnboardingState(
    private val observeAutomaticWithdrawalDisplayStateUseCase: PaymentChanges,
    userManager: SessionManager,
    appLifecycleObserver: AppLifecycleObserver
) : BaseWinningsState(userManager, appLifecycleObserver) {

    override fun onEnter(eventEmitter: StateMachineListener) {
        super.onEnter(eventEmitter)

        (
            observeAutomaticWithdrawalDisplayStateUseCase.changes()
                .filter {
                    // The filter passes only the three states the when block acts on. For example,
                    // an UnknownState value never reaches the subscriber.
                    it is WithdrawalDisplayState.WaitingForDisplaySuccessfulState ||
                            it is WithdrawalDisplayState.WaitingForDisplayFailedState ||
                            it is WithdrawalDisplayState.NoneState
                }
                .subscribe {
                    when (it) {
                        is WithdrawalDisplayState.WaitingForDisplaySuccessfulState,
                        is WithdrawalDisplayState.WaitingForDisplayFailedState -> {
                            // Successful and failed pending displays both count as found, so a
                            // WaitingForDisplayFailedState still leads to
                            // AutomaticWithdrawalFound.
                            eventEmitter.onStateChanged(OnboardingState.AutomaticWithdrawalFound)
                        }

                        is WithdrawalDisplayState.NoneState -> {
                            eventEmitter.onStateChanged(OnboardingState.NoAutomaticWithdrawal)
                        }

                        // The remaining states are filtered out above and need no transition
                        is WithdrawalDisplayState.UnknownState,
                        is WithdrawalDisplayState.DisplaySuccessfulWithdrawal,
                        is WithdrawalDisplayState.DisplayFailedWithdrawal -> Unit
                    }
                }
        ).addTo(this)
    }
}
