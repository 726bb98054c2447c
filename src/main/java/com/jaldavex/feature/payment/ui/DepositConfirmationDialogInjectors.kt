/*
 * Assigns the given view model factory to a DepositConfirmationDialogFragment through a static
 * method that Java can call.
 */
package com.jaldavex.feature.payment.ui

abstract class DepositConfirmationDialogInjectors {

	companion object {
		@JvmStatic
		fun inject(
			instance: DepositConfirmationDialogFragment,
			viewModelFactory: DepositConfirmationViewModel.ViewModelFactory
		) {
			instance.viewModelFactory = viewModelFactory
		}
	}
}
