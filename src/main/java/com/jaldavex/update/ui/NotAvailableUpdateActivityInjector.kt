/*
 * Supplies a NotAvailableUpdateActivity with its dependency by assigning the given view model
 * factory to the activity's viewModelFactory property.
 */
package com.jaldavex.update.ui

abstract class NotAvailableUpdateActivityInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: NotAvailableUpdateActivity,
            viewModelFactory: NotAvailableUpdateActivityViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
