/*
 * Provides static hooks that set the two view-model factories on a RegisterUsernameFragment. Each
 * hook assigns one field of the given instance. @JvmStatic lets Java callers invoke them directly
 * on the class.
 */
package com.jaldavex.feature.register.ui.username

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterUsernameFragmentInjector {

    companion object {

        @JvmStatic
        public fun injectViewModelFactory(
            instance: RegisterUsernameFragment,
            viewModelFactory: RegisterUsernameViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        public fun injectActivityViewModelFactory(
            instance: RegisterUsernameFragment,
            activityViewModelFactory: RegisterViewModel.Factory,
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
