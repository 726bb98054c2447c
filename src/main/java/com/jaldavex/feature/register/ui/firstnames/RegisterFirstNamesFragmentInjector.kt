/*
 * Writes the two Dagger-provided view model factories into a RegisterFirstNamesFragment's
 * properties, one static call for each property.
 */
package com.jaldavex.feature.register.ui.firstnames

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterFirstNamesFragmentInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterFirstNamesFragment,
            viewModelFactory: RegisterFirstNamesViewModel.Factory
        ) {
            // This assigns the property directly, so it must stay writable and visible from this
            // class.
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterFirstNamesFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
