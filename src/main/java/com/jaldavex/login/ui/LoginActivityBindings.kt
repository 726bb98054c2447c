/*
 * Supplies each dependency of a LoginActivity through a static method that assigns it to the
 * matching activity property. This lets the activity be filled in after it is created. @JvmStatic
 * makes every method callable from Java as a plain static function.
 */
package com.jaldavex.login.ui

import com.jaldavex.feature.footer.ui.FooterViewModel
import com.jaldavex.fingerprint.BiometricAuthManager
import com.jaldavex.login.LoginViewModel
import com.jaldavex.toolbar.LogoHeaderViewModel
import app.deeplink.DeeplinkNavigator
import footer.FooterNavigator
import app.context.ContextCallbacks

abstract class LoginActivityBindings {
    companion object {
        /**
         * Each method only assigns a value. There is no null or order check, so the methods can be
         * called in any order, and calling one again replaces the value it set before.
         */
        @JvmStatic fun injectBiometricManager(instance: LoginActivity, biometricManager: BiometricAuthManager) {
            instance.biometricManager = biometricManager
        }
        
        @JvmStatic fun injectDeeplinkNavigator(instance: LoginActivity, deeplinkNavigator: DeeplinkNavigator) {
            instance.deeplinkNavigator = deeplinkNavigator
        }
        
        @JvmStatic fun injectFooterNavigator(instance: LoginActivity, footerNavigator: FooterNavigator) {
            instance.footerNavigator = footerNavigator
        }
        
        /**
         * The FooterViewModel.FooterView argument is stored in the property named
         * footerViewModelFactory.
         */
        @JvmStatic fun injectFooterViewModelFactory(instance: LoginActivity, footerViewModelFactory: FooterViewModel.FooterView) {
            instance.footerViewModelFactory = footerViewModelFactory
        }
        
        /**
         * The ContextCallbacks argument is stored in the property named loginNavigator.
         */
        @JvmStatic fun injectLoginNavigator(instance: LoginActivity, loginNavigator: ContextCallbacks) {
            instance.loginNavigator = loginNavigator
        }
        
        @JvmStatic fun injectLogoHeaderViewModelFactory(instance: LoginActivity, logoHeaderViewModelFactory: LogoHeaderViewModel.Factory) {
            instance.logoHeaderViewModelFactory = logoHeaderViewModelFactory
        }
        
        @JvmStatic fun injectViewModelFactory(instance: LoginActivity, viewModelFactory: LoginViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
