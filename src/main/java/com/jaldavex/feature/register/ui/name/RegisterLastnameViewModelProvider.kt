/*
 * Adapts RegisterLastnameViewModelFactory to the RegisterLastnameViewModel.ViewModelComponent
 * interface, so create() delegates to createViewModel(). The companion wraps one adapter in a
 * Dagger InstanceFactory, which returns that same adapter on every get().
 */
package com.jaldavex.feature.register.ui.name

import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class RegisterLastnameViewModelProvider(
  private val delegateFactory: RegisterLastnameViewModelFactory,
) : RegisterLastnameViewModel.ViewModelComponent {
  override fun create(): RegisterLastnameViewModel = delegateFactory.createViewModel()

  public companion object {
    @JvmStatic
    public fun createFactoryProvider(delegateFactory: RegisterLastnameViewModelFactory):
        Provider<RegisterLastnameViewModel.ViewModelComponent> = InstanceFactory.create(
            RegisterLastnameViewModelProvider(delegateFactory)
    )
  }
}
