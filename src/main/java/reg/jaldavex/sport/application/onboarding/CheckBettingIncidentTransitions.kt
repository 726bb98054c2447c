/*
 * Wires the exits from the betting-incident check. BettingIncidentFound goes to its show state,
 * while AppBackgrounded and Restart leave the sequence for Background or Foreground.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the check-betting-incident state.
internal object CheckBettingIncidentTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.BettingIncidentFound)
            .updateState(OnboardingVariant.ShowBettingIncident)
        // NoBettingIncident skips the show state and lands where BettingIncidentShown also leads,
        // so both branches rejoin at CheckAutomaticWithdrawal.
        state.findOrAddEvent(OnboardingState.NoBettingIncident)
            .updateState(OnboardingVariant.CheckAutomaticWithdrawal)
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
