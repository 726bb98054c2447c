/*
 * Adapts AddressFieldsViewModelFactory to AddressFieldsFragmentViewModel.Factory by delegating
 * create to createViewModel; the static create wraps one adapter in a dagger InstanceFactory whose
 * get() returns that same adapter.
 */
package com.jaldavex.address.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class AddressFieldsViewModelProvider2(
    private val delegateFactory: AddressFieldsViewModelFactory,
) : AddressFieldsFragmentViewModel.Factory {
    override fun create(): AddressFieldsFragmentViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: AddressFieldsViewModelFactory): Provider<AddressFieldsFragmentViewModel.Factory> {
            return InstanceFactory.create(
                AddressFieldsViewModelProvider2(delegateFactory),
            )
        }
    }
}
