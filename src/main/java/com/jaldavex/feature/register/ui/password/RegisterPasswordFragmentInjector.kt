/*
 * Assigns the two factory fields of a RegisterPasswordFragment through @JvmStatic companion
 * methods, so Java callers can reach them as plain static methods; each call simply overwrites the
 * field.
 */
package com.jaldavex.feature.register.ui.password

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterPasswordFragmentInjector {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(instance: RegisterPasswordFragment, activityViewModelFactory: RegisterViewModel.Factory) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RegisterPasswordFragment, viewModelFactory: RegisterPasswordViewModel.Listener) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
