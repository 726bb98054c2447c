package reg.jaldavex.sport.application.onboarding

import app.statemachine.StateTransitions

// Transitions out of the check-betting-incident state.
internal object CheckEvreTixTransitions : (StateTransitions) -> Unit {
    override fun invoke(state: StateTransitions) {
        // EvreTixFound detours through ShowEvreTix. That path and
        // NoEvreTix both end at CheckAutomaticWithdrawal, so the withdrawal check follows
        // whichever outcome occurs.
        state.findOrAddEvent(OnboardingState.EvreTixFound)
            .updateState(OnboardingVariant.ShowEvreTix)
        state.findOrAddEvent(OnboardingState.NoEvreTix)
            .updateState(OnboardingVariant.CheckAutomaticWithdrawal)
        state.findOrAddEvent(OnboardingState.AppBackgrounded)
            .updateState(OnboardingVariant.Background)
        state.findOrAddEvent(OnboardingState.Restart)
            .updateState(OnboardingVariant.Foreground)
    }
}
