/*
 * Static setters assign the two factories onto an existing RegisterGenderFragment, one setter per
 * field. Each call overwrites the field's previous value.
 */
package com.jaldavex.feature.register.ui.gender

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterGenderFragmentInjector {

    companion object {
        /**
         * This writes the fragment's viewModelFactory property directly, so the property must stay
         * writable from this package.
         */
        @JvmStatic
        fun injectViewModelFactory(instance: RegisterGenderFragment, viewModelFactory: RegisterGenderViewModel.Dependencies) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(instance: RegisterGenderFragment, activityViewModelFactory: RegisterViewModel.Factory) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
