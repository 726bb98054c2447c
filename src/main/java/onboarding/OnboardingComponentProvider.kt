package onboarding

/**
 * Implemented by the application, which returns its SportComponent.
 */
interface OnboardingComponentProvider {
    fun getOnboardingInjector(): OnboardingInjector
}
