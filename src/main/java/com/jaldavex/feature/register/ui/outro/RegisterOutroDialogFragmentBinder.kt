/*
 * Static setters that dependency injection uses to fill the dialog fragment's biometric manager,
 * navigator and view model factory. Each setter assigns its argument directly to the matching
 * property of the given instance.
 */
package com.jaldavex.feature.register.ui.outro

import com.jaldavex.fingerprint.BiometricAuthManager
import app.lifecycle.ActivityTracker

abstract class RegisterOutroDialogFragmentBinder {

    companion object {
        @JvmStatic
        fun injectBiometricManager(instance: RegisterOutroDialogFragment, biometricManager: BiometricAuthManager) {
            instance.biometricManager = biometricManager
        }

        @JvmStatic
        fun injectNavigator(instance: RegisterOutroDialogFragment, navigator: ActivityTracker) {
            instance.navigator = navigator
        }

        @JvmStatic
        fun injectViewModelFactory(instance: RegisterOutroDialogFragment, viewModelFactory: RegisterOutroViewModel.Factory) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
