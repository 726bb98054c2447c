/*
 * Adapts RegisterUsernameViewModelFactory to the RegisterUsernameViewModel.Factory interface, and
 * wraps that adapter in an InstanceFactory provider.
 */
package com.jaldavex.feature.register.ui.username

import inject.Provider
import provider.InstanceFactory

/** [RegisterUsernameViewModel.Factory] that delegates to [RegisterUsernameViewModelFactory]. */
public class RegisterUsernameViewModelProvider(
  private val delegateFactory: RegisterUsernameViewModelFactory,
) : RegisterUsernameViewModel.Factory {
  /**
   * Each call forwards to the delegate, which reads its providers again for every view model.
   */
  public override fun create(): RegisterUsernameViewModel = delegateFactory.createViewModel()

  /**
   * A single adapter is built here and wrapped in InstanceFactory.
   */
  public companion object {
    /** Creates a provider of [RegisterUsernameViewModelProvider]. */
    @JvmStatic
    public fun create(delegateFactory: RegisterUsernameViewModelFactory):
        Provider<RegisterUsernameViewModel.Factory> =
        InstanceFactory.create(RegisterUsernameViewModelProvider(delegateFactory))
  }
}
