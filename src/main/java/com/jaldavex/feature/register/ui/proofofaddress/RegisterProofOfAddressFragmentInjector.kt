/*
 * Assigns the two view model factories a RegisterProofOfAddressFragment needs, one for the shared
 * RegisterViewModel and one for its own view model, through static methods that Java callers can
 * reach.
 */
package com.jaldavex.feature.register.ui.proofofaddress

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterProofOfAddressFragmentInjector {
    companion object {
        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressFragment,
            activityViewModelFactory: RegisterViewModel.Factory,
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }

        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressFragment,
            viewModelFactory: RegisterProofOfAddressViewModel.ViewModelFactory,
        ) {
            instance.viewModelFactory = viewModelFactory
        }
    }
}
