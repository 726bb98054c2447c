/*
 * Implements ViewModelFactory by passing each create call on to an
 * AddressModificationViewModelCreator.
 */
package com.jaldavex.feature.personalinformation.ui.addressmodification

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.address.ui.AddressFieldsActivityViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: AddressModificationViewModelCreator,
) : AddressModificationViewModel.ViewModelFactory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        addressFieldsViewModel: AddressFieldsActivityViewModel
    ): AddressModificationViewModel {
        return delegateFactory.get(savedStateHandle, addressFieldsViewModel)
    }

    companion object {

        @JvmStatic
        fun create(
            delegateFactory: AddressModificationViewModelCreator
        ): Provider<AddressModificationViewModel.ViewModelFactory> {
            // InstanceFactory wraps this one DelegatingViewModelFactory in a Provider that returns
            // the same instance on every get, so all users of the Provider share one factory.
            return InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
