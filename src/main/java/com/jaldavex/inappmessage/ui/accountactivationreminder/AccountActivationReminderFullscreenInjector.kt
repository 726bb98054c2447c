/*
 * Provides static setters that fill three fields of an
 * AccountActivationReminderFullscreenActivity: its view model factory, its header view model
 * factory and its deep link navigator. Each method only assigns its argument to the given
 * instance. @JvmStatic exposes each method as a real static method to Java callers. The class is
 * abstract and has only a companion, so it is never instantiated.
 */
package com.jaldavex.inappmessage.ui.accountactivationreminder

import app.deeplink.DeeplinkNavigator
import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class AccountActivationReminderFullscreenInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: AccountActivationReminderFullscreenActivity,
            viewModelFactory: AccountActivationReminderFullscreenViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectTitleHeaderFactory(
            instance: AccountActivationReminderFullscreenActivity,
            titleHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.titleHeaderViewModelFactory = titleHeaderViewModelFactory
        }

        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: AccountActivationReminderFullscreenActivity,
            deeplinkNavigator: DeeplinkNavigator,
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
