/*
 * Sets the navigator and view model factory on a WithdrawalConfirmationDialogFragment by assigning
 * its fields directly, so each call replaces any value set before.
 */
package com.jaldavex.feature.payment.ui

import mainnavigation.MainNavigation

abstract class WithdrawalConfirmationDialogInjector {
    companion object {
        @JvmStatic
        fun injectPaymentNavigator(instance: WithdrawalConfirmationDialogFragment, paymentNavigator: MainNavigation) {
            instance.paymentNavigator = paymentNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: WithdrawalConfirmationDialogFragment,
                viewModelFactory: WithdrawalConfirmationViewModel.Event) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
