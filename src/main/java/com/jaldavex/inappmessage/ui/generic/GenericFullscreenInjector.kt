/*
 * Static helpers that assign collaborators onto a GenericFullscreenActivity: the view-model
 * factory, the deeplink navigator and the header view-model factory.
 */
package com.jaldavex.inappmessage.ui.generic

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

abstract class GenericFullscreenInjector {

    companion object {
        /**
         * Each method only overwrites one field of the passed activity and never reads its
         * previous value, so calling one twice keeps just the last argument.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: GenericFullscreenActivity,
            viewModelFactory: GenericFullscreenViewModel.GenericFullscreenViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: GenericFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: GenericFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
