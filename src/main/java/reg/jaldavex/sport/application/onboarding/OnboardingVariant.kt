package reg.jaldavex.sport.application.onboarding

/**
 * Like OnboardingState, each variant is a single object, and adding one breaks exhaustive when
 * expressions until handled.
 */
sealed class OnboardingVariant {
    object OnboardingVariantA: OnboardingVariant()
    object OnboardingVariantB: OnboardingVariant()
    object OnboardingVariantC: OnboardingVariant()
    object OnboardingVariantD: OnboardingVariant()
    object OnboardingVariantE: OnboardingVariant()
    object OnboardingVariantF: OnboardingVariant()
    object OnboardingVariantG: OnboardingVariant()
    object OnboardingVariantH: OnboardingVariant()
    object OnboardingVariantI: OnboardingVariant()
    object OnboardingVariantJ: OnboardingVariant()
    object OnboardingVariantK: OnboardingVariant()
}
