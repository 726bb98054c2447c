/*
 * Assigns the view model factory to a dialog fragment through a static method that Java can call,
 * as a member injector would.
 */
package com.jaldavex.alrador.ui

abstract class AlraDorDialogInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: AlraDorDialogFragment,
            viewModelFactory: AlraDorDialogViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
