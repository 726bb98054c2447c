package com.jaldavex.pelladex.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts PellaDexViewModelFactory to the PellaDexViewModel.Factory interface. It holds no
 * state besides the delegate.
 */
class DelegatingPellaDexViewModelFactory(
    private val delegateFactory: PellaDexViewModelFactory
) : PellaDexViewModel.Factory {

    override fun create(
        savedStateHandle: SavedStateHandle,
        alriTorViewModel: AlriTorViewModel
    ): PellaDexViewModel {
        return delegateFactory.createViewModel(savedStateHandle, alriTorViewModel)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: PellaDexViewModelFactory
        ): Provider<PellaDexViewModel.Factory> {
            // The returned value is built once, around a single delegating instance.
            return InstanceFactory.create(DelegatingPellaDexViewModelFactory(delegateFactory))
        }
    }
}
