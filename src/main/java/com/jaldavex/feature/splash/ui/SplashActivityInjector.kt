/*
 * Assigns SplashActivity's three lateinit dependencies from outside the class, with one static
 * method per field. All three must be set before the activity first reads its view model or
 * handles an effect.
 */
package com.jaldavex.feature.splash.ui

import app.deeplink.DeeplinkNavigator
import navigation.Navigator

abstract class SplashActivityInjector {
    companion object {
        @JvmStatic
        fun injectViewModelFactory(instance: SplashActivity, viewModelFactory: SplashViewModel.ViewModelFactory) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectNavigator(instance: SplashActivity, navigator: Navigator) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectDeeplinkNavigator(instance: SplashActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
    }
}
