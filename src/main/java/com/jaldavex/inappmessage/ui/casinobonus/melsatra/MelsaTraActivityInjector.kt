package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import app.deeplink.DeeplinkNavigator

/**
 * Assigns the activity's fields directly. Both must run before the activity reads
 * deeplinkNavigator or viewModelFactory.
 */
abstract class MelsaTraActivityInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: MelsaTraFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: MelsaTraFullscreenActivity,
            viewModelFactory: MelsaTraFullscreenViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
