/*
 * Hands a RegularBannerView its view model factory through a static call that Java code can also
 * use.
 */
package com.jaldavex.mission.ui.banners.regulars

abstract class RegularBannerViewInjector {

    companion object {

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegularBannerView,
            viewModelFactory: RegularBannerViewModel.RegularBannerViewModelProvider,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
