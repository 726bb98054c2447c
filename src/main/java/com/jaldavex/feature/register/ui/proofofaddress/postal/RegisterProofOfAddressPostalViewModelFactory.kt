/*
 * Adapts a RegisterProofOfAddressPostalViewModelCreator to the view model's ViewModelFactory
 * interface: create forwards to createViewModel, so each call returns whatever the creator builds.
 */
package com.jaldavex.feature.register.ui.proofofaddress.postal

import dagger.internal.InstanceFactory
import javax.inject.Provider

class RegisterProofOfAddressPostalViewModelFactory(
    private val delegateFactory: RegisterProofOfAddressPostalViewModelCreator
) :
    RegisterProofOfAddressPostalViewModel.ViewModelFactory {
    override fun create(): RegisterProofOfAddressPostalViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RegisterProofOfAddressPostalViewModelCreator
        ): Provider<RegisterProofOfAddressPostalViewModel.ViewModelFactory> {
            // Dagger's InstanceFactory returns this same factory object on every get(), so all
            // consumers share it.
            return InstanceFactory.create(
                RegisterProofOfAddressPostalViewModelFactory(
                    delegateFactory
                )
            )
        }
    }
}
