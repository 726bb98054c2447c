package com.jaldavex.mission.ui.onboarding

/**
 * The steps of the mission onboarding, in the order they are shown.
 */
enum class OnboardingStep {
    STEP_OPTIN,
    STEP_CARD,
    STEP_CONDITIONS,
    STEP_REWARD,
    STEP_RULES,
}
