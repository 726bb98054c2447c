/*
 * Lists where onboarding can navigate; currently only Dismissed.
 */
package com.jaldavex.mission.ui.onboarding

sealed class MissionOnboardingDestination {
    object Dismissed : MissionOnboardingDestination()
}
