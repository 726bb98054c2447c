/*
 * Immutable onboarding state changed with copy(); every field has a default, so a no-argument
 * instance starts focused on STEP_OPTIN.
 */
package com.jaldavex.mission.ui.onboarding

import com.jaldavex.core.onboarding.ui.ShowcaseViewState
import com.jaldavex.mission.ui.LargeCardViewState
import com.jaldavex.mission.ui.RegularLargeCardViewState

data class MissionOnboardingViewState(
    val headerTitle: String = "",
    val focusStep: OnboardingStep = OnboardingStep.STEP_OPTIN,
    val missionShowcaseViewState: ShowcaseViewState = ShowcaseViewState(),
    val regularLargeCardViewState: LargeCardViewState = RegularLargeCardViewState()
)
