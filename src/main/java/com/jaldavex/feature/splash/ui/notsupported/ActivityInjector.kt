/*
 * Holds a static helper that assigns a view model factory to the activity's injected field, for
 * the splash injector to call.
 */
package com.jaldavex.feature.splash.ui.notsupported

abstract class ActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: NotSupportedVersionActivity,
            viewModelFactory: NotSupportedVersionActivityViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
