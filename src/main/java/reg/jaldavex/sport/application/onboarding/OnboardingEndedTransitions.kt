/*
 * Wires the ended state, which has no forward event: it only drops to Background on
 * AppBackgrounded or returns to Foreground on Restart, from where StartOnboarding can start over.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the onboarding-ended state.
internal object OnboardingEndedTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)

        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
