/*
 * Adapts FreebetInfoDialogViewModelFactory to the FreebetInfoDialogViewModel.ViewModelFactory
 * interface, so create forwards to createViewModel, and toProvider wraps one adapter in a Provider
 * that returns that same instance.
 */
package com.jaldavex.galsavex.feature.freebet

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class DelegatingViewModelFactory(
  private val delegateFactory: FreebetInfoDialogViewModelFactory,
) : FreebetInfoDialogViewModel.ViewModelFactory {

  override fun create(): FreebetInfoDialogViewModel = delegateFactory.createViewModel()

  public companion object {
    @JvmStatic
    public fun toProvider(
        delegateFactory: FreebetInfoDialogViewModelFactory): Provider<FreebetInfoDialogViewModel.ViewModelFactory> =
        InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
  }
}
