/*
 * Wires the show-betting-incident state: BettingIncidentShown rejoins the path at
 * CheckAutomaticWithdrawal, and Restart returns to Foreground; no AppBackgrounded exit is
 * registered.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the show-betting-incident state.
internal object ShowBettingIncidentTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.BettingIncidentShown)
            .updateState(OnboardingVariant.CheckAutomaticWithdrawal)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
