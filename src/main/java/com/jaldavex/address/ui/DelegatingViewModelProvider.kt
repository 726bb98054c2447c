/*
 * Adapts AddressFieldsActivityViewModelFactory to the AddressFieldsActivityViewModel.Factory
 * interface. create forwards to createViewModel, and the companion wraps one adapter in an
 * InstanceFactory so it can be supplied as a Provider.
 */
package com.jaldavex.address.ui

import inject.Provider
import provider.InstanceFactory

class DelegatingViewModelProvider(
    private val delegateFactory: AddressFieldsActivityViewModelFactory
) : AddressFieldsActivityViewModel.Factory {

    override fun create(): AddressFieldsActivityViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: AddressFieldsActivityViewModelFactory
        ): Provider<AddressFieldsActivityViewModel.Factory> =
            InstanceFactory.create(DelegatingViewModelProvider(delegateFactory))
    }
}
