/*
 * Wires the exits from the winnings check. WinningsFound goes to ShowWinnings, while
 * AppBackgrounded and Restart leave the sequence for Background or Foreground.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the check-winnings state.
internal object CheckWinningsTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.WinningsFound)
            .updateState(OnboardingVariant.ShowWinnings)
        // NoWinnings lands where WinningsShown also leads, so both branches rejoin at
        // CheckBettingIncident.
        state.findOrAddEvent(OnboardingState.NoWinnings)
            .updateState(OnboardingVariant.CheckBettingIncident)
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
