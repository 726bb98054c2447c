/*
 * Assigns the two view model factories to a RegisterPeselFragment through static methods. Each
 * call simply overwrites the fragment's field, so calling one again replaces the earlier factory.
 */
package com.jaldavex.feature.register.ui.pesel

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterPeselFragmentInjector {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterPeselFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterPeselFragment,
            viewModelFactory: RegisterPeselViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
