/*
 * Wires the foreground state: StartOnboarding enters OnboardingStarted and AppBackgrounded returns
 * to Background. Restart from most other states lands here, but Restart has no exit from here.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the foreground state.
internal object ForegroundTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.StartOnboarding)
            .updateState(OnboardingVariant.OnboardingStarted)
    }
}
