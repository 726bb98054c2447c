/*
 * Static setters, callable from Java through @JvmStatic, that assign the header and onboarding
 * view-model factories onto an existing MissionOnboardingActivity. Nothing is checked, so each
 * must run before the activity reads that field.
 */
package com.jaldavex.mission.ui.onboarding

import com.jaldavex.toolbar.MainHeaderViewModel

abstract class MissionOnboardingInjector {
    companion object {
        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: MissionOnboardingActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MissionOnboardingActivity,
            viewModelFactory: MissionOnboardingViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
