/*
 * Wires the background state's single exit: AppForegrounded moves the machine to Foreground, where
 * StartOnboarding can begin a run.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the background state.
internal object BackgroundTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.AppForegrounded)
            .updateState(OnboardingVariant.Foreground)
    }
}
