/*
 * Sets injected dependencies straight onto a ForgotPasswordConfirmActivity's properties through
 * static helpers that Java can call through @JvmStatic. Each helper writes exactly one property
 * (navigator, view model factory or logo header factory) and does nothing else, so each call
 * overwrites whatever value was set before.
 */
package com.jaldavex.login.forgotpassword

import app.context.ContextCallbacks
import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class ForgotPasswordConfirmActivityInjector {

    companion object InjectorHelper {
        @JvmStatic
        fun injectNavigator(instance: ForgotPasswordConfirmActivity, navigator: ContextCallbacks) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: ForgotPasswordConfirmActivity,
            viewModelFactory: ForgotPasswordConfirmViewModel.Factory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeader(
            instance: ForgotPasswordConfirmActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
