/*
 * Adapts the delegate factory to ExclusionEndOfFlowViewModel.ViewModelFactory. create passes the
 * SavedStateHandle straight to delegateFactory.get. createProvider wraps one adapter instance with
 * Dagger's InstanceFactory, so every get() on that Provider returns the same adapter.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle

public class ExclusionEndOfFlowViewModelFactoryImpl(
  private val delegateFactory: ExclusionEndOfFlowViewModelFactory,
) : ExclusionEndOfFlowViewModel.ViewModelFactory {
  override fun create(savedStateHandle: SavedStateHandle): ExclusionEndOfFlowViewModel =
    delegateFactory.get(savedStateHandle)

  public companion object {
    @JvmStatic
    public fun createProvider(delegateFactory: ExclusionEndOfFlowViewModelFactory):
        javax.inject.Provider<ExclusionEndOfFlowViewModel.ViewModelFactory> = dagger.internal.InstanceFactory.create(ExclusionEndOfFlowViewModelFactoryImpl(
        delegateFactory
    ) as ExclusionEndOfFlowViewModel.ViewModelFactory)
  }
}
