/*
 * Companion-object setters that each assign one dependency (deeplink navigator, header view-model
 * factory or view-model factory) to a CasinoBonusDepositFullscreenActivity. They are @JvmStatic so
 * they can be called as plain static methods, and the activity's fields hold nothing until they
 * are called.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

abstract class CasinoBonusDepositFullscreenActivityInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: CasinoBonusDepositFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) { instance.deeplinkNavigator = deeplinkNavigator }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: CasinoBonusDepositFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) { instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory }

        @JvmStatic
        fun injectViewModelFactory(
            instance: CasinoBonusDepositFullscreenActivity,
            viewModelFactory: CasinoBonusDepositFullscreenViewModel.ViewModelFactory,
        ) { instance.viewModelFactory = viewModelFactory }
    }
}
