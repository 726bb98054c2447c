/*
 * Adapts RegisterPhoneNumberViewModelFactory to the RegisterPhoneNumberViewModel.Factory
 * interface, so each create() call delegates to createViewModel on the wrapped factory.
 */
package com.jaldavex.feature.register.ui.phonenumber

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class RegisterPhoneNumberViewModelProvider(
  private val delegateFactory: RegisterPhoneNumberViewModelFactory,
) : RegisterPhoneNumberViewModel.Factory {
  public override fun create(): RegisterPhoneNumberViewModel =
      delegateFactory.createViewModel()

  public companion object {
    @JvmName("create")
    @JvmStatic
    public
        // Dagger's InstanceFactory wraps the single adapter, so the returned Provider gives back
        // that same object on every get().
        fun create(delegateFactory: RegisterPhoneNumberViewModelFactory):
        Provider<RegisterPhoneNumberViewModel.Factory> =
        InstanceFactory.create(RegisterPhoneNumberViewModelProvider(delegateFactory))
  }
}
