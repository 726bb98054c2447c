/*
 * Static helpers that inject the two view-model factories into a
 * RegisterProofOfAddressDocumentTypeFragment by assigning its fields directly. Each call
 * overwrites the factory the fragment held before.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import com.jaldavex.feature.register.ui.RegisterViewModel

abstract class RegisterProofOfAddressDocumentTypeBindings {

    companion object {
        @JvmStatic
        fun injectViewModelFactory(
            instance: RegisterProofOfAddressDocumentTypeFragment,
            viewModelFactory: RegisterProofOfAddressDocumentTypeViewModel.ViewModelFactory
        ) {
            instance.viewModelFactory = viewModelFactory
        }

        @JvmStatic
        fun injectActivityViewModelFactory(
            instance: RegisterProofOfAddressDocumentTypeFragment,
            activityViewModelFactory: RegisterViewModel.Factory
        ) {
            instance.activityViewModelFactory = activityViewModelFactory
        }
    }
}
