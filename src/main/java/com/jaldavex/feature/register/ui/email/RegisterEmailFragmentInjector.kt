/*
 * Sets the two view model factories on a RegisterEmailFragment instance: one for the
 * activity-level RegisterViewModel and one for the fragment's own RegisterEmailViewModel.
 */
package com.jaldavex.feature.register.ui.email

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterEmailFragmentInjector {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterEmailFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterEmailFragment,
            viewModelFactory: RegisterEmailViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
