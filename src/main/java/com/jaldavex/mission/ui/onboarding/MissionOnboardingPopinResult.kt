/*
 * Models the popin's outcome as exactly two singleton cases, Confirmed or Dismissed.
 */
package com.jaldavex.mission.ui.onboarding

sealed class MissionOnboardingPopinResult {
    object Confirmed : MissionOnboardingPopinResult()
    object Dismissed : MissionOnboardingPopinResult()
}
