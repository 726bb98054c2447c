/*
 * Wires the mission state, the last step before onboarding ends. AppBackgrounded and Restart leave
 * it for Background or Foreground.
 */
package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the mission state.
internal object MissionTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        // Among all the transitions registered by OnboardingStateMachine, MissionDone is the only
        // way into OnboardingEnded.
        state.findOrAddEvent(OnboardingState.MissionDone)
            .updateState(OnboardingVariant.OnboardingEnded)

        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)

        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
