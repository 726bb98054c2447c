/*
 * Supplies a CashoutInfoDialogFragment with its view model factory through a static inject method
 * that sets the fragment's viewModelFactory property.
 */
package com.jaldavex.evtavio.ui.cashout.explain

abstract class CashoutInfoDialogInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: CashoutInfoDialogFragment,
            viewModelFactory: CashoutInfoDialogViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
