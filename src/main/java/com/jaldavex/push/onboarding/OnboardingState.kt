/*
 * Closed set of two singleton states, so a when over OnboardingState needs no else branch.
 */
package com.jaldavex.push.onboarding

sealed class OnboardingState {
    object Skipped : OnboardingState()
    object Completed : OnboardingState()
}
