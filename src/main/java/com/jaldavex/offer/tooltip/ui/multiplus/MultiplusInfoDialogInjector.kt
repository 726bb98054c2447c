/*
 * Static helper that assigns the given view model factory to the fragment's viewModelFactory
 * property, replacing any previous value.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

abstract class MultiplusInfoDialogInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: MultiplusInfoDialogFragment,
            viewModelFactory: MultiplusInfoDialogViewModel.MultiplusInfoDialogFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
