/*
 * Adapts AddressVerificationViewModelFactory to the AddressVerificationViewModel.Factory interface
 * by forwarding create, with the same SavedStateHandle, to the delegate's createViewModel.
 */
package com.jaldavex.documents.ui.addressverification

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingAddressVerificationViewModelFactory(
    private val delegateFactory: AddressVerificationViewModelFactory,
) : AddressVerificationViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): AddressVerificationViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        /**
         * Wraps a single adapter in Dagger's InstanceFactory, so every get() on the returned
         * Provider gives back that same instance instead of building a new one.
         */
        @JvmStatic
        fun provideFactory(delegateFactory: AddressVerificationViewModelFactory): Provider<DelegatingAddressVerificationViewModelFactory> =
            InstanceFactory.create(DelegatingAddressVerificationViewModelFactory(delegateFactory))
    }
}
