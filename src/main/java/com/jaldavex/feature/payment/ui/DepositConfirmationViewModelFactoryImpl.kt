/*
 * Adapts the delegate factory to DepositConfirmationViewModel.ViewModelFactory, forwarding each
 * create call and its SavedStateHandle unchanged to the delegate.
 */
package com.jaldavex.feature.payment.ui

import androidx.lifecycle.SavedStateHandle
import inject.Provider
import provider.InstanceFactory

class DepositConfirmationViewModelFactoryImpl(
    private val delegateFactory: DepositConfirmationViewModelDelegateFactory,
) : DepositConfirmationViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): DepositConfirmationViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: DepositConfirmationViewModelDelegateFactory,
        ): Provider<DepositConfirmationViewModel.ViewModelFactory> {
            // Wraps the single factory instance built here as a Provider of the ViewModelFactory
            // interface.
            return InstanceFactory.create(
                DepositConfirmationViewModelFactoryImpl(delegateFactory),
            )
        }
    }
}
