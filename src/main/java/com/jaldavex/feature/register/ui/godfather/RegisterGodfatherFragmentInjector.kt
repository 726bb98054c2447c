/*
 * Static setters that copy the activity-scoped RegisterViewModel factory and the screen's own
 * RegisterGodfatherViewModel factory into a RegisterGodfatherFragment's fields, so the fragment
 * holds whichever factories were last passed in.
 */
package com.jaldavex.feature.register.ui.godfather

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterGodfatherFragmentInjector {

    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterGodfatherFragment,
            activityViewModelFactory: RegisterViewModel.Factory,
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterGodfatherFragment,
            viewModelFactory: RegisterGodfatherViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
