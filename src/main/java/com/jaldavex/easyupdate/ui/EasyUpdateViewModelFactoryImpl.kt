/*
 * Adapts EasyUpdateViewModelFactory to the view model's ViewModelFactory interface by forwarding
 * create to the delegate's get. The static create wraps a single adapter in a Dagger provider that
 * always returns that same adapter.
 */
package com.jaldavex.easyupdate.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class EasyUpdateViewModelFactoryImpl(
    private val delegateFactory: EasyUpdateViewModelFactory
) : EasyUpdateViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): EasyUpdateViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: EasyUpdateViewModelFactory): Provider<EasyUpdateViewModel.ViewModelFactory> {
            return InstanceFactory.create(EasyUpdateViewModelFactoryImpl(delegateFactory))
        }
    }
}
