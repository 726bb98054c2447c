/*
 * Assigns a deeplink navigator and a view model factory to the matching fields of a given
 * EasyUpdateActivity through two static helpers, and each helper only stores the value it
 * receives.
 */
package com.jaldavex.easyupdate.ui

import app.deeplink.DeeplinkNavigator

internal abstract class EasyUpdateInjector {

    companion object {

        @JvmStatic
        fun injectDeeplinkNavigator(instance: EasyUpdateActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: EasyUpdateActivity,
            viewModelFactory: EasyUpdateViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
