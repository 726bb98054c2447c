/*
 * Assigns the view-model factory to the bottom sheet's field, which must happen before the sheet's
 * view model is first built.
 */
package com.jaldavex.feature.supersub.ui.onboarding

internal abstract class SuperSubOnboardingInjector {

    companion object {

        @JvmStatic
        fun inject(
            instance: SuperSubOnboardingBottomSheet,
            superSubOnboardingviewModelFactory: SuperSubOnboardingViewModel.ViewModelFactory
        ) {
            instance.superSubOnboardingviewModelFactory = superSubOnboardingviewModelFactory
        }
    }
}
