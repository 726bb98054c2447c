/*
 * Static-only holder for member injection; it passes the view-model factory into the bottom sheet
 * through the sheet's setter.
 */
package com.jaldavex.match.ui.market.selector

internal abstract class MarketSelectorBottomSheetInjector private constructor() {
    companion object {
        @JvmStatic
        fun inject(
            instance: MarketSelectorBottomSheet,
            viewModelFactory: MarketSelectorBottomSheetViewModel.ViewModelFactory
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
