/*
 * Static helpers, callable from Java through @JvmStatic, that assign the injected view model
 * factory value and logo header factory to a ForgotPasswordRequestActivity's properties. Each call
 * overwrites the current value.
 */
package com.jaldavex.login.forgotpassword

import com.jaldavex.toolbar.LogoHeaderViewModel

abstract class ForgotPasswordRequestActivityInjector {

    companion object InjectorHelper {
        @JvmStatic
        fun injectViewModelFactory(
            instance: ForgotPasswordRequestActivity,
            viewModelFactory: ForgotPasswordRequestViewModel.ViewAction,
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectLogoHeader(
            instance: ForgotPasswordRequestActivity,
            logoHeaderViewModelFactory: LogoHeaderViewModel.Factory,
        ) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
    }
}
