/*
 * Static setters, callable from Java through @JvmStatic, that assign the navigator and view-model
 * factory onto an existing MissionOnboardingPopinActivity. Each must run before the activity reads
 * that field.
 */
package com.jaldavex.mission.ui.onboarding

import com.jaldavex.mission.MissionNavigator

abstract class MissionOnboardingPopinInjector {
    companion object {
        @JvmStatic
        fun injectMissionNavigator(
            instance: MissionOnboardingPopinActivity,
            missionNavigator: MissionNavigator
        ) {
            instance.missionNavigator = missionNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MissionOnboardingPopinActivity,
            viewModelFactory: MissionOnboardingPopinViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
