/*
 * Closed set of onboarding states as singleton objects: app foreground and background, restart,
 * start and completion, a found, none and shown triple for each of winnings, betting incidents and
 * automatic withdrawals, and a final mission-done state.
 */
package reg.jaldavex.sport.application.onboarding

sealed class OnboardingState {
    object AppForegrounded : OnboardingState()
    object AppBackgrounded: OnboardingState()
    object Restart: OnboardingState()
    object StartOnboarding: OnboardingState()
    object OnboardingDone: OnboardingState()
    object WinningsFound: OnboardingState()
    object NoWinnings: OnboardingState()
    object WinningsShown: OnboardingState()
    object BettingIncidentFound: OnboardingState()
    object NoBettingIncident: OnboardingState()
    object BettingIncidentShown: OnboardingState()
    object AutomaticWithdrawalFound: OnboardingState()
    object NoAutomaticWithdrawal: OnboardingState()
    object AutomaticWithdrawalShown: OnboardingState()
    object MissionDone: OnboardingState()
}
