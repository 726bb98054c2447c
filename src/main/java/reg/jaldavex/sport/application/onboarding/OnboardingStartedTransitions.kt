/*
 * Wires the onboarding-started state: OnboardingDone begins the check sequence at CheckWinnings.
 * AppBackgrounded falls back to Background, and Restart returns to Foreground, where
 * StartOnboarding leads back here.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the onboarding-started state.
internal object OnboardingStartedTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        state.findOrAddEvent(OnboardingState.OnboardingDone)
            .updateState(OnboardingVariant.CheckWinnings)
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
