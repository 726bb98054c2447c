/*
 * Static setters that hand an activity its deeplink navigator and view model factory by plain
 * field assignment. They must run before the activity reads those fields, and @JvmStatic lets Java
 * call them on the class.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import app.deeplink.DeeplinkNavigator

abstract class RewardGameActivityInjector {

    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: RewardGameFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RewardGameFullscreenActivity,
            viewModelFactory: RewardGameFullscreenViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
