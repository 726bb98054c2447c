package com.jaldavex.match.ui.market.selector

import android.content.Context
import androidx.lifecycle.SavedStateHandle

/**
 * Each call builds a new view model from a context and converter fetched at that call.
 */
internal class MarketSelectorBottomSheetViewModelFactory constructor(
    private val appContext: n90.a_2<Context>,
    private val marketSelectorBottomSheetConverter: n90.a_2<MarketSelectorBottomSheetConverter>
) {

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
            appContext: n90.a_2<Context>,
            marketSelectorBottomSheetConverter: n90.a_2<MarketSelectorBottomSheetConverter>
        ): MarketSelectorBottomSheetViewModelFactory =
            MarketSelectorBottomSheetViewModelFactory(
                appContext,
                marketSelectorBottomSheetConverter
            )

        /**
         * Both the provider-based path and direct callers build the view model through here.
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
