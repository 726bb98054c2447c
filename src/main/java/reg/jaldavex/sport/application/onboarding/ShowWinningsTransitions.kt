/*
 * Wires the show-winnings state: WinningsShown rejoins NoWinnings at CheckBettingIncident, and
 * Restart returns to Foreground; only these two events are registered.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the show-winnings state.
internal object ShowWinningsTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.WinningsShown)
            .updateState(OnboardingVariant.CheckBettingIncident)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
