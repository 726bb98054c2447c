/*
 * Static setters that assign a logo header view model factory, a navigator, a deeplink navigator
 * and the screen's view model factory onto an existing SplashErrorActivity. Each method writes one
 * field and returns nothing, so callers must run them before the activity reads those fields.
 */
package com.jaldavex.feature.splash.ui.error

import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator
import navigation.Navigator

internal abstract class SplashErrorActivityInjector {

	companion object {
		@JvmStatic
		fun injectLogoHeaderViewModelFactory(
			instance: SplashErrorActivity,
			logoHeaderViewModelFactory: LogoHeaderViewModel.Factory
		) {
			instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
		}

		@JvmStatic
		fun injectNavigator(
			instance: SplashErrorActivity,
			navigator: Navigator
		) {
			instance.navigator = navigator
		}

		@JvmStatic
		fun injectDeeplinkNavigator(
			instance: SplashErrorActivity,
			deeplinkNavigator: DeeplinkNavigator
		) {
			instance.deeplinkNavigator = deeplinkNavigator
		}

		@JvmStatic
		fun injectViewModelFactory(
			instance: SplashErrorActivity,
			viewModelFactory: SplashErrorViewModel.Factory
		) {
			instance.viewModelFactory = viewModelFactory
		}
	}
}
