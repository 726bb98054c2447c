/*
 * Hands the view model factory to the tooltip dialog fragment by assigning its viewModelFactory
 * property from outside the fragment.
 */
package com.jaldavex.offer.banner.ui.notaxtooltipdialog

abstract class NoTaxBannerTooltipDialogInjector {

    internal companion object {

        @JvmStatic
        fun inject(
            instance: NoTaxBannerTooltipDialogFragment,
            viewModelFactory: NoTaxBannerTooltipDialogViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
