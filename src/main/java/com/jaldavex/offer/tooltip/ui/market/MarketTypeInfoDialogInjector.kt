/*
 * Static helper that assigns the given view model factory to the fragment's viewModelFactory
 * property, replacing any previous value.
 */
package com.jaldavex.offer.tooltip.ui.market

abstract class MarketTypeInfoDialogInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: MarketTypeInfoDialogFragment,
            viewModelFactory: MarketTypeInfoDialogViewModel.MarketTypeInfoDialogFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }

}
