/*
 * Assigns dependencies to the fields of a FreespinDepositFullscreenActivity. Each static method
 * takes an activity and writes one object into its matching property, so the caller must run them
 * before the activity reads those properties. @JvmStatic lets Java callers reach them as plain
 * static methods.
 */
package com.jaldavex.inappmessage.ui.freespins

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

abstract class FreespinDepositFullscreenInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: FreespinDepositFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectLogoHeaderFactory(
            instance: FreespinDepositFullscreenActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: FreespinDepositFullscreenActivity,
            viewModelFactory: FreespinDepositFullscreenViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
