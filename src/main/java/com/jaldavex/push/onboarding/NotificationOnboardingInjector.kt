/*
 * Writes the two view-model factories straight into a NotificationOnboardingActivity's fields, and
 * both calls have to happen before the activity reads those fields.
 */
package com.jaldavex.push.onboarding

import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class NotificationOnboardingInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: NotificationOnboardingActivity,
            viewModelFactory: NotificationOnboardingViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(
            instance: NotificationOnboardingActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
