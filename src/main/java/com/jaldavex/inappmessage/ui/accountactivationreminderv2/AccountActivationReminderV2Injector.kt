/*
 * Hands dependencies to the reminder activity one at a time: each static method writes one given
 * object into the matching property of the given activity instance.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminderv2

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator

abstract class AccountActivationReminderV2Injector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: AccountActivationReminderV2FullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: AccountActivationReminderV2FullscreenActivity,
            viewModelFactory: AccountActivationReminderV2FullscreenViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderViewModelFactory(
            instance: AccountActivationReminderV2FullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }
    }
}
