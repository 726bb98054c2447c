/*
 * Adapts RegisterFirstNamesViewModelFactory to the RegisterFirstNamesViewModel.Factory interface
 * by forwarding create() to the delegate's no-argument createViewModel.
 */
package com.jaldavex.feature.register.ui.firstnames

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class RegisterFirstNamesViewModelProvider(
  private val delegateFactory: RegisterFirstNamesViewModelFactory,
) : RegisterFirstNamesViewModel.Factory {
  public override fun create(): RegisterFirstNamesViewModel =
      delegateFactory.createViewModel()

  public companion object {
    // Wraps one adapter in a Dagger InstanceFactory, so the returned provider hands back that same
    // adapter on every get().
    @JvmStatic
    public fun create(delegateFactory: RegisterFirstNamesViewModelFactory):
        Provider<RegisterFirstNamesViewModel.Factory> =
        InstanceFactory.create(RegisterFirstNamesViewModelProvider(delegateFactory))
  }
}
