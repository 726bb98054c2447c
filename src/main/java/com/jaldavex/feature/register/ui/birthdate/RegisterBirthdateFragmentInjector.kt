/*
 * Sets the step's view model factory and the activity-level RegisterViewModel factory on a
 * RegisterBirthdateFragment by assigning its fields. @JvmStatic lets Java code call both setters
 * as static methods.
 */
package com.jaldavex.feature.register.ui.birthdate

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterBirthdateFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterBirthdateFragment,
            viewModelFactory: RegisterBirthdateViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterBirthdateFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
