/*
 * Adapts TakePictureViewModelFactory to TakePictureViewModel.ViewModelFactory: create forwards the
 * SavedStateHandle to the delegate. createProvider wraps a single adapter in a Dagger
 * InstanceFactory, so every get returns that same adapter.
 */
package com.jaldavex.camera.ui.takepicture

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class TakePictureViewModelFactoryProvider(
    private val delegateFactory: TakePictureViewModelFactory
) : TakePictureViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): TakePictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: TakePictureViewModelFactory
        ): Provider<TakePictureViewModel.ViewModelFactory> {
            return InstanceFactory.create(TakePictureViewModelFactoryProvider(delegateFactory))
        }
    }
}
