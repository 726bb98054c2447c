/*
 * Wires the show-automatic-withdrawal state: AutomaticWithdrawalShown goes on to Mission, the same
 * state NoAutomaticWithdrawal reaches, and Restart returns to Foreground.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the show-automatic-withdrawal state.
internal object ShowAutomaticWithdrawalTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.AutomaticWithdrawalShown)
            .updateState(OnboardingVariant.Mission)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
