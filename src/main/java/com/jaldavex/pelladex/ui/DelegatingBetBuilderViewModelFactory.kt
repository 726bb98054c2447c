/*
 * Adapts a BetBuilderViewModelFactory to the BetBuilderViewModel.Factory interface. create
 * forwards the saved state handle and AlriTorViewModel unchanged, and the companion wraps one
 * adapter in a Dagger Provider.
 */
package com.jaldavex.pelladex.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingBetBuilderViewModelFactory(
    private val delegateFactory: BetBuilderViewModelFactory
) : BetBuilderViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        alriTorViewModel: AlriTorViewModel
    ): BetBuilderViewModel {
        return delegateFactory.createViewModel(savedStateHandle, alriTorViewModel)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: BetBuilderViewModelFactory
        ): Provider<BetBuilderViewModel.Factory> {
            // InstanceFactory returns this same adapter from every get(), so all injections share
            // one instance.
            return InstanceFactory.create(DelegatingBetBuilderViewModelFactory(delegateFactory))
        }
    }
}
