/*
 * Static setters assign the birthday activity's three lateinit dependencies, one per call, and all
 * three must run before the activity first reads its view models or navigator.
 */
package com.jaldavex.inappmessage.ui.birthday

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

abstract class BirthdayFullscreenInjector {

    companion object {

        /**
         * Each setter overwrites whatever value was assigned before.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: BirthdayFullscreenActivity,
            viewModelFactory: BirthdayFullscreenViewModel.Factory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: BirthdayFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: BirthdayFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
