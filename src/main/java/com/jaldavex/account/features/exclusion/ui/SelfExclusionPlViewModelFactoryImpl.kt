/*
 * Adapts SelfExclusionPlViewModelProvider to SelfExclusionPlViewModel.Factory. create forwards to
 * createViewModel, which builds a new view model on each call.
 */
package com.jaldavex.account.features.exclusion.ui

public class SelfExclusionPlViewModelFactoryImpl(
  private val delegateFactory: SelfExclusionPlViewModelProvider,
) : SelfExclusionPlViewModel.Factory {
  override fun create(): SelfExclusionPlViewModel = delegateFactory.createViewModel()

  /**
   * createProvider wraps a single adapter in InstanceFactory, so the Provider always returns that
   * one adapter.
   */
  public companion object {
    @JvmStatic
    public fun createProvider(delegateFactory: SelfExclusionPlViewModelProvider):
        javax.inject.Provider<SelfExclusionPlViewModel.Factory> = dagger.internal.InstanceFactory.create(SelfExclusionPlViewModelFactoryImpl(
        delegateFactory
    ) as SelfExclusionPlViewModel.Factory)
  }
}
