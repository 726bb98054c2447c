package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle

/**
 * Adapts the delegate to the ViewModelFactory interface the screen uses, forwarding the
 * SavedStateHandle unchanged.
 */
public class ExclusionEndOfFlowViewModelFactoryImpl(
  private val delegateFactory: ExclusionEndOfFlowViewModelFactory,
) : ExclusionEndOfFlowViewModel.ViewModelFactory {
  override fun create(savedStateHandle: SavedStateHandle): ExclusionEndOfFlowViewModel =
    delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // The cast makes the wrapped value typed as the interface rather than this class.
    @JvmStatic
    public fun createProvider(delegateFactory: ExclusionEndOfFlowViewModelFactory):
        n90.a_2<ExclusionEndOfFlowViewModel.ViewModelFactory> = dagger.internal.InstanceFactory.create(ExclusionEndOfFlowViewModelFactoryImpl(
        delegateFactory
    ) as ExclusionEndOfFlowViewModel.ViewModelFactory)
  }
}
