/*
 * Adapts WithdrawalConfirmationViewModelFactory to the WithdrawalConfirmationViewModel.Event
 * interface. Its create passes the SavedStateHandle straight to the delegate, which builds a new
 * view model on each call.
 */
package com.jaldavex.feature.payment.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

public class DelegatingViewModelFactory(
    private val delegateFactory: WithdrawalConfirmationViewModelFactory,
) : WithdrawalConfirmationViewModel.Event {
    override fun create(savedStateHandle: SavedStateHandle): WithdrawalConfirmationViewModel =
        delegateFactory.create(savedStateHandle)

    public companion object {
        // Wraps a single adapter in a Dagger InstanceFactory, so every get on the returned
        // Provider yields that same object.
        @JvmStatic
        public fun create(
            delegateFactory: WithdrawalConfirmationViewModelFactory,
        ): Provider<WithdrawalConfirmationViewModel.Event> = InstanceFactory.create(
            DelegatingViewModelFactory(delegateFactory) as WithdrawalConfirmationViewModel.Event
        )
    }
}
