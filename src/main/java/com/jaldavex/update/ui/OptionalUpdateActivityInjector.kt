/*
 * Static helpers set the two injectable fields of an OptionalUpdateActivity, one field per call;
 * since each call writes only its own field, the two calls can run in either order.
 */
package com.jaldavex.update.ui

import app.deeplink.DeeplinkNavigator

@JvmSuppressWildcards
abstract class OptionalUpdateActivityInjector {
    companion object {
        @JvmStatic
        fun injectDeeplinkNavigator(
            instance: OptionalUpdateActivity,
            deeplinkNavigator: DeeplinkNavigator
        ) {
            instance.deeplinkNavigator = deeplinkNavigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: OptionalUpdateActivity,
            viewModelFactory: OptionalUpdateActivityViewModel.OptionalUpdateActivityViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
