/*
 * Hands the multi-chance scorer view model factory to the bottom sheet through a static helper
 * callable from Java.
 */
package com.jaldavex.match.ui.market.multichancescorer

internal abstract class MultiChanceScorerBottomSheetInjector {

    companion object {
        @JvmStatic
        fun inject(
            instance: MultiChanceScorerBottomSheet,
            viewModelFactory: MultiChanceScorerViewModel.Factory
        ) {
            instance.setViewModelFactory(viewModelFactory)
        }
    }
}
