/*
 * Member-injection helper that sets the activity's lateinit viewModelFactory field. It must run
 * before the activity first reads its view model.
 */
package com.jaldavex.feature.splash.ui.incompatible

abstract class IncompatibleBuildActivityInjector {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: IncompatibleBuildActivity,
            viewModelFactory: IncompatibleBuildViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
