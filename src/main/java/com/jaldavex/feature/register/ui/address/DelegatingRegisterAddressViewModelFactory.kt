/*
 * Adapts RegisterAddressViewModelFactory to the RegisterAddressViewModel.Factory interface by
 * forwarding each create call to the delegate's createViewModel. The static helper wraps one
 * adapter in a Provider.
 */
package com.jaldavex.feature.register.ui.address

import com.jaldavex.address.ui.AddressFieldsFragmentViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingRegisterAddressViewModelFactory(
    private val delegateFactory: RegisterAddressViewModelFactory
) : RegisterAddressViewModel.Factory {

  override fun create(
      addressFieldsViewModel: AddressFieldsFragmentViewModel
  ): RegisterAddressViewModel =
      delegateFactory.createViewModel(addressFieldsViewModel)

  companion object {
    @JvmStatic
    fun create(
        delegateFactory: RegisterAddressViewModelFactory
    ): Provider<DelegatingRegisterAddressViewModelFactory> {
      // Dagger's InstanceFactory returns this same adapter instance from every get call.
      return InstanceFactory.create(DelegatingRegisterAddressViewModelFactory(delegateFactory))
    }
  }
}
