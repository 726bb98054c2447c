/*
 * Adapts the concrete view-model factory to the ViewModelFactory interface the bottom sheet
 * receives, forwarding each create call and its SavedStateHandle unchanged.
 */
package com.jaldavex.match.ui.market.selector

import androidx.lifecycle.SavedStateHandle

internal class DelegatingViewModelFactory constructor(
    private val delegateFactory: MarketSelectorBottomSheetViewModelFactory
) : MarketSelectorBottomSheetViewModel.ViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle
    ): MarketSelectorBottomSheetViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps one adapter in a dagger InstanceFactory, so every get() on the returned Provider
        // yields that same adapter instance.
        @JvmStatic
        fun toProvider(
            delegateFactory: MarketSelectorBottomSheetViewModelFactory
        ): javax.inject.Provider<MarketSelectorBottomSheetViewModel.ViewModelFactory> =
            dagger.internal.InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
