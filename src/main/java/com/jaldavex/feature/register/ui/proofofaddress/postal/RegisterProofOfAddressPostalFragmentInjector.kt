/*
 * Sets the two factory properties a RegisterProofOfAddressPostalFragment depends on, one for its
 * own view model and one for the RegisterViewModel, by assigning them straight onto the given
 * fragment.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import com.jaldavex.feature.register.ui.RegisterViewModel

internal abstract class RegisterProofOfAddressPostalFragmentInjector {

    companion object {
        /**
         * Each setter only assigns, with no checks, so both must run before the fragment reads
         * these properties.
         */
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressPostalFragment,
            viewModelFactory: RegisterProofOfAddressPostalViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressPostalFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
