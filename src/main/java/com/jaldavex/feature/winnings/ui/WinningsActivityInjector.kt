/*
 * Static setters store the two view model factories on a WinningsActivity, as generated injection
 * code calls them. Both must run before the activity's view models are first read.
 */
package com.jaldavex.feature.winnings.ui

import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class WinningsActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: WinningsActivity, viewModelFactory: WinningsViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeaderViewModelFactory(instance: WinningsActivity, logoHeaderViewModelFactory: LogoHeaderViewModel.Factory) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
