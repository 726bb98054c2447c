package reg.jaldavex.sport.application.onboarding

/**
 * Sealed with object members, so each state is one instance and exhaustive when expressions must
 * be updated when a state is added.
 */
sealed class OnboardingState {
    object OnboardingStateA : OnboardingState()
    object OnboardingStateB: OnboardingState()
    object OnboardingStateC: OnboardingState()
    object OnboardingStateD: OnboardingState()
    object OnboardingStateE: OnboardingState()
    object OnboardingStateF: OnboardingState()
    object OnboardingStateG: OnboardingState()
    object OnboardingStateH: OnboardingState()
    object OnboardingStateI: OnboardingState()
    object OnboardingStateJ: OnboardingState()
    object OnboardingStateK: OnboardingState()
    object OnboardingStateL: OnboardingState()
    object OnboardingStateM: OnboardingState()
    object OnboardingStateN: OnboardingState()
    object OnboardingStateO: OnboardingState()
}
