/*
 * Adapts PopularBetsViewModelFactory to PopularBetsViewModel.Factory, forwarding each
 * createViewModel call to it.
 */
package com.jaldavex.offer.popular.ui

class PopularBetsViewModelProvider(
  private val delegateFactory: PopularBetsViewModelFactory,
) : PopularBetsViewModel.Factory {
  override fun createViewModel(): PopularBetsViewModel = delegateFactory.createViewModel()

  companion object {
    // Wraps one adapter instance in a Dagger InstanceFactory, so every get returns that same
    // instance.
    @JvmStatic
    fun create(delegateFactory: PopularBetsViewModelFactory): javax.inject.Provider<PopularBetsViewModel.Factory> =
        dagger.internal.InstanceFactory.create(PopularBetsViewModelProvider(delegateFactory))
  }
}
