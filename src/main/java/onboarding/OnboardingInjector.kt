package onboarding

/**
 * The onboarding feature's injector, one of the interfaces SportComponent joins; the application
 * hands it out through OnboardingComponentProvider. No onboarding screen injects through it yet.
 */
interface OnboardingInjector
