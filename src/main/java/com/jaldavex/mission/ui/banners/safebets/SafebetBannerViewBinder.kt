/*
 * Static injection hook that sets a SafebetBannerView's viewModelFactory to the given
 * SafebetBannerViewModelProvider.
 */
package com.jaldavex.mission.ui.banners.safebets

abstract class SafebetBannerViewBinder {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: SafebetBannerView,
            viewModelFactory: SafebetBannerViewModel.SafebetBannerViewModelProvider
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
