/*
 * Wires the exits from the automatic-withdrawal check. A found withdrawal goes to its show state,
 * and NoAutomaticWithdrawal skips it and goes straight to Mission.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the check-automatic-withdrawal state.
internal object CheckAutomaticWithdrawalTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.AutomaticWithdrawalFound)
            .updateState(OnboardingVariant.ShowAutomaticWithdrawal)
        state.findOrAddEvent(OnboardingState.NoAutomaticWithdrawal)
            .updateState(OnboardingVariant.Mission)
        // Backgrounding or Restart leaves the sequence partway; a later run enters it again only
        // through StartOnboarding from Foreground.
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
