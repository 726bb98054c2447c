/*
 * Assigns the given view model factory to the fragment's viewModelFactory property through one
 * static call per fragment instance.
 */
package com.jaldavex.camera.ui.ibanocr

abstract class IbanOcrFragmentInjector {
    companion object {
        @JvmStatic
        fun inject(instance: IbanOcrFragment, viewModelFactory: IbanOcrViewModel.IbanOcrViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
