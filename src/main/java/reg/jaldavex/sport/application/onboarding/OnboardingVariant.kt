/*
 * Closed set of onboarding variants as singleton objects compared by identity: background and
 * foreground, start and end, a check and a show step for winnings, betting incidents and automatic
 * withdrawals, and a mission step.
 */
package reg.jaldavex.sport.application.onboarding

sealed class OnboardingVariant {
    object Background: OnboardingVariant()
    object Foreground: OnboardingVariant()
    object OnboardingStarted: OnboardingVariant()
    object CheckWinnings: OnboardingVariant()
    object ShowWinnings: OnboardingVariant()
    object CheckBettingIncident: OnboardingVariant()
    object ShowBettingIncident: OnboardingVariant()
    object CheckAutomaticWithdrawal: OnboardingVariant()
    object ShowAutomaticWithdrawal: OnboardingVariant()
    object Mission: OnboardingVariant()
    object OnboardingEnded: OnboardingVariant()
}
