/*
 * Assigns the given TitleHeaderViewModel.Factory to a TitleHeader's viewModelFactory through a
 * static inject method.
 */
package com.jaldavex.toolbar

abstract class TitleHeaderInjector {
    companion object {
        @JvmStatic
        fun inject(
            instance: TitleHeader,
            viewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
