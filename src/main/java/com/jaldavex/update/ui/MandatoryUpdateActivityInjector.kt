/*
 * Supplies a MandatoryUpdateActivity with its dependency by assigning the given view model factory
 * to the activity's viewModelFactory property.
 */
package com.jaldavex.update.ui

abstract class MandatoryUpdateActivityInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: MandatoryUpdateActivity,
            viewModelFactory: MandatoryUpdateActivityViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
