/*
 * Assigns a ViewModelFactory to the given FingerprintOnboardingDialogFragment's viewModelFactory
 * property through a static, Java-callable inject method.
 */
package com.jaldavex.fingerprint.onboarding

abstract class FingerprintOnboardingDialogInjector {

    companion object {

        @JvmStatic
        fun inject(
            instance: FingerprintOnboardingDialogFragment,
            viewModelFactory: FingerprintOnboardingViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
