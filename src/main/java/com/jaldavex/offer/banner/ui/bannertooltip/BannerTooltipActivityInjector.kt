/*
 * Field-injection helpers that set the two factory properties of a BannerTooltipActivity; the
 * static entry points let Java-style injection code call them without an instance of this abstract
 * class.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * Injects the dependencies of [BannerTooltipActivity].
 */
abstract class BannerTooltipActivityInjector {

    companion object {

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: BannerTooltipActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            // This replaces any factory already set, and nothing enforces an order between the two
            // injections.
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: BannerTooltipActivity,
            viewModelFactory: BannerTooltipViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
