package com.jaldavex.feature.register.ui

import app.lifecycle.ActivityTracker

/**
 * Assigns the activity's fields directly, so these must run before the activity first reads
 * navigator or viewModelFactory.
 */
public abstract class RegisterActivityInjector {
    public companion object {
        @JvmStatic
        public fun injectNavigator(instance: RegisterActivity, navigator: ActivityTracker) {
            instance.navigator = navigator
        }

        @JvmStatic
        public fun injectViewModelFactory(
            instance: RegisterActivity,
            viewModelFactory: RegisterViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
