/*
 * Creates the selector view model from a SavedStateHandle, taking a Context and a converter from
 * their providers at each call. The instance createViewModel resolves the providers, and the
 * static createViewModel does the plain construction. create builds the factory itself, which
 * DelegatingViewModelFactory wraps to expose it as ViewModelFactory.
 */
package com.jaldavex.match.ui.market.selector

import android.content.Context
import androidx.lifecycle.SavedStateHandle

internal class MarketSelectorBottomSheetViewModelFactory constructor(
    private val appContext: javax.inject.Provider<Context>,
    private val marketSelectorBottomSheetConverter: javax.inject.Provider<MarketSelectorBottomSheetConverter>
) {

    /**
     * Calls get() on both providers each time, so whether view models share a converter depends on
     * how that provider is bound.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): MarketSelectorBottomSheetViewModel {
        return createViewModel(
            appContext = appContext.get(),
            marketSelectorBottomSheetConverter = marketSelectorBottomSheetConverter.get(),
            savedStateHandle = savedStateHandle
        )
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            marketSelectorBottomSheetConverter: javax.inject.Provider<MarketSelectorBottomSheetConverter>
        ): MarketSelectorBottomSheetViewModelFactory =
            MarketSelectorBottomSheetViewModelFactory(
                appContext,
                marketSelectorBottomSheetConverter
            )

        /**
         * Constructs the view model straight from resolved dependencies; the handle must already
         * hold both selector arguments, or the view model's constructor throws.
         */
        fun createViewModel(
            appContext: Context,
            marketSelectorBottomSheetConverter: MarketSelectorBottomSheetConverter,
            savedStateHandle: SavedStateHandle
        ): MarketSelectorBottomSheetViewModel =
            MarketSelectorBottomSheetViewModel(
                appContext, marketSelectorBottomSheetConverter,
                savedStateHandle
            )
    }
}
