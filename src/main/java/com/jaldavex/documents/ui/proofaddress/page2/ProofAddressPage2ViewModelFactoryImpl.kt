/*
 * Adapts the delegate factory to ProofAddressPage2ViewModel.ViewModelFactory. create forwards the
 * handle to delegateFactory.createViewModel. The companion wraps one adapter in a Dagger
 * InstanceFactory, so injection always hands out that same adapter.
 */
package com.jaldavex.documents.ui.proofaddress.page2

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class ProofAddressPage2ViewModelFactoryImpl(
    private val delegateFactory: ProofAddressPage2ViewModelDelegateFactory
) : ProofAddressPage2ViewModel.ViewModelFactory {
    /**
     * Each call yields a newly constructed view model for the given handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): ProofAddressPage2ViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        // Wraps a single factory instance in a provider for injection.
        @JvmStatic
        fun create(
            delegateFactory: ProofAddressPage2ViewModelDelegateFactory
        ): Provider<ProofAddressPage2ViewModel.ViewModelFactory> {
            return InstanceFactory.create(ProofAddressPage2ViewModelFactoryImpl(delegateFactory))
        }
    }
}
