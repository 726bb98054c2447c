/*
 * Assigns the given view model factory to a KeyboardView's viewModelFactory field from static
 * code.
 */
package com.jaldavex.galsavex.core.ui.widget.keyboard

abstract class KeyboardInjector {
    companion object {
        @JvmStatic
        fun injectInjector(instance: KeyboardView, viewModelFactory: CustomKeyboardViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
