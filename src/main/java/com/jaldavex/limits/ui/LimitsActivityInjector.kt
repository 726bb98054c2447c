/*
 * Static setters that each assign one view model factory to a property of a given LimitsActivity;
 * the three are independent, and each overwrites any value already set.
 */
package com.jaldavex.limits.ui

import com.jaldavex.limits.ui.basic.fr.FrBasicLimitsViewModel
import com.jaldavex.toolbar.TitleHeaderViewModel

// Members injector for the factories of LimitsActivity.
abstract class LimitsActivityInjector {

    companion object {
        @JvmStatic
        fun injectFrBasicLimitsViewModelFactory(
            instance: LimitsActivity,
            frBasicLimitsViewModelFactory: FrBasicLimitsViewModel.Factory
        ) {
            instance.frBasicLimitsViewModelFactory = frBasicLimitsViewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: LimitsActivity,
            titleHeaderViewModelFactory: TitleHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectLimitsViewModelFactory(
            instance: LimitsActivity,
            viewModelFactory: LimitsViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
