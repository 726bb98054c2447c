/*
 * Exposes RegisterPasswordViewModelFactory through the RegisterPasswordViewModel.Listener
 * interface by forwarding create to createViewModel.
 */
package com.jaldavex.feature.register.ui.password

public class RegisterPasswordViewModelProvider(
  private val delegateFactory: RegisterPasswordViewModelFactory,
) : RegisterPasswordViewModel.Listener {
  override fun create(): RegisterPasswordViewModel = delegateFactory.createViewModel()

  public companion object {
    // InstanceFactory makes every get return this one Listener, while each create on it still
    // builds a new view model.
    @JvmStatic
    public fun create(delegateFactory: RegisterPasswordViewModelFactory):
        javax.inject.Provider<RegisterPasswordViewModel.Listener> =
        dagger.internal.InstanceFactory.create(RegisterPasswordViewModelProvider(delegateFactory))
  }
}
