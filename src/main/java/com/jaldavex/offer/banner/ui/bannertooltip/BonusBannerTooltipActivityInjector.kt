/*
 * Setter helpers that assign a ready BonusBannerTooltipViewModel and a MainHeaderViewModel.Factory
 * to a BonusBannerTooltipActivity. Unlike the banner activity, which receives a view model
 * factory, this activity is given the view model instance itself.
 */
package com.jaldavex.offer.banner.ui.bannertooltip

import com.jaldavex.toolbar.MainHeaderViewModel

/**
 * Injects the dependencies of [BonusBannerTooltipActivity].
 */
abstract class BonusBannerTooltipActivityInjector {

    companion object {

        @JvmStatic
        fun injectBonusViewModel(
            instance: BonusBannerTooltipActivity,
            bonusBannerTooltipViewModel: BonusBannerTooltipViewModel
        ) {
            instance.bonusBannerTooltipViewModel = bonusBannerTooltipViewModel
        }

        @JvmStatic
        fun injectMainHeaderViewModelFactory(
            instance: BonusBannerTooltipActivity,
            mainHeaderViewModelFactory: MainHeaderViewModel.Factory
        ) {
            instance.mainHeaderViewModelFactory = mainHeaderViewModelFactory
        }
    }
}
