/*
 * Member-injection helpers that assign factory properties on a RegisterAddressFragment. They set
 * the activity-level RegisterViewModel factory, the address fields view model factory and the
 * address step view model factory. Each call overwrites only its own property, and nothing here
 * enforces an order between them.
 */
package com.jaldavex.feature.register.ui.address

import com.jaldavex.address.ui.AddressFieldsFragmentViewModel
import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterAddressFragmentInjector {
  companion object {
    @JvmStatic
    fun injectActivityViewModelFactory(
        instance: RegisterAddressFragment,
        activityViewModelFactory: RegisterViewModel.Factory
    ) {
      instance.activityViewModelFactory = activityViewModelFactory
    }

    @JvmStatic
    fun injectFieldsViewModelFactory(
        instance: RegisterAddressFragment,
        fieldsFragmentViewModelFactory: AddressFieldsFragmentViewModel.Factory
    ) {
      instance.fieldsFragmentViewModelFactory = fieldsFragmentViewModelFactory
    }


    @JvmStatic
    fun injectViewModelFactory(
        instance: RegisterAddressFragment,
        viewModelFactory: RegisterAddressViewModel.Factory
    ) {
      instance.viewModelFactory = viewModelFactory
    }
  }
}
