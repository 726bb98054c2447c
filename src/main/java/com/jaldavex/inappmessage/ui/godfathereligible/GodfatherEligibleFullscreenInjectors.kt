/*
 * Static setters that fill the three lateinit fields of GodfatherEligibleFullscreenActivity. All
 * three must be called before the activity's lazy ViewModels are first read, otherwise reading a
 * field throws UninitializedPropertyAccessException.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

/**
 * Sets the injected members of [GodfatherEligibleFullscreenActivity].
 */
abstract class GodfatherEligibleFullscreenActivityMembersInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: GodfatherEligibleFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            // Plain assignment; calling it again simply replaces the previous navigator.
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: GodfatherEligibleFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: GodfatherEligibleFullscreenActivity,
            viewModelFactory: GodfatherEligibleFullscreenViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
