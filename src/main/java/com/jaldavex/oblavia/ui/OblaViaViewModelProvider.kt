/*
 * Adapts OblaViaViewModelFactory to the view model's nested factory interface. Its create wraps
 * one adapter in a Dagger InstanceFactory, so the adapter can be injected as a Provider.
 */
package com.jaldavex.oblavia.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class OblaViaViewModelProvider(private val delegateFactory: OblaViaViewModelFactory) : OblaViaViewModel.OblaViaViewModelFactory {
  override fun create(): OblaViaViewModel = delegateFactory.createViewModel()

  companion object {
      @JvmStatic
      fun create(delegateFactory: OblaViaViewModelFactory):
              Provider<OblaViaViewModel.OblaViaViewModelFactory> = InstanceFactory.create(
              OblaViaViewModelProvider(delegateFactory))
  }
}
