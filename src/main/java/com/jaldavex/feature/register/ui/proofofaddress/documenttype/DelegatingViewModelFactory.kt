/*
 * Adapts a RegisterProofOfAddressDocumentTypeViewModelProvider to ViewModelFactory: create passes
 * its SavedStateHandle straight to the provider and returns that view model unchanged.
 */
package com.jaldavex.feature.register.ui.proofofaddress.documenttype

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.register.ui.proofofaddress.documenttype.RegisterProofOfAddressDocumentTypeViewModel.ViewModelFactory

/**
 * ViewModelFactory that creates the view model through the generated delegate factory.
 */
class DelegatingViewModelFactory(
    private val delegateFactory: RegisterProofOfAddressDocumentTypeViewModelProvider
): ViewModelFactory {

    override fun create(handle: SavedStateHandle): RegisterProofOfAddressDocumentTypeViewModel {
        return delegateFactory.provideViewModel(handle)
    }

    companion object {
        /**
         * Wraps one new DelegatingViewModelFactory in a Dagger InstanceFactory, so every get on
         * the returned Provider yields that same instance.
         */
        @JvmStatic
        fun createProvider(delegateFactory: RegisterProofOfAddressDocumentTypeViewModelProvider):
                javax.inject.Provider<ViewModelFactory> = dagger.internal.InstanceFactory.create(DelegatingViewModelFactory(
        delegateFactory))
    }
}
