package com.jaldavex.mission.ui.onboarding

/**
 * What the onboarding pop-in's two buttons send: go through the onboarding now, or skip it.
 */
sealed interface MissionOnboardingPopinAction {
    data object OnboardingContinue : MissionOnboardingPopinAction
    data object OnboardingSkip : MissionOnboardingPopinAction
}
