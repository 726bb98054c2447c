/*
 * Provides static setters that assign the activity's three lateinit dependencies, one per field,
 * and @JvmStatic lets Java call them as plain static methods on the class.
 */
package com.jaldavex.inappmessage.ui.welcomerecap

import app.deeplink.DeeplinkNavigator
import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class WelcomeRecapFullscreenInjector {
    companion object {
        /**
         * Each setter must run before the activity reads the matching field, or the lateinit
         * access throws.
         */
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: WelcomeRecapFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: WelcomeRecapFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: WelcomeRecapFullscreenActivity,
            viewModelFactory: WelcomeRecapFullscreenViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
