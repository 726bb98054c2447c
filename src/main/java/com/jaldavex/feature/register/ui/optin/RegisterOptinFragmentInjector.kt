/*
 * Static setters that assign the activity view model factory, the navigator and the view model
 * factory to a RegisterOptinFragment's fields; each call writes one field and does nothing else.
 */
package com.jaldavex.feature.register.ui.optin

import com.jaldavex.feature.register.ui.RegisterViewModel
import app.lifecycle.ActivityTracker

abstract class RegisterOptinFragmentInjector {

    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterOptinFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: RegisterOptinFragment, navigator: ActivityTracker) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterOptinFragment,
            viewModelFactory: RegisterOptinViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
