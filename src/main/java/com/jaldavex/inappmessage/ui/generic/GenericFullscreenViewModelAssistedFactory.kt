/*
 * Adapts the Provider-backed view model factory to the view model's own nested factory interface,
 * so a caller holding only a SavedStateHandle can get a GenericFullscreenViewModel. provideFactory
 * builds one adapter and wraps it in a Dagger InstanceFactory, whose get() returns that same
 * adapter every time.
 */
package com.jaldavex.inappmessage.ui.generic

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class GenericFullscreenViewModelAssistedFactory
(private val delegateFactory: GenericFullscreenViewModelFactory) : GenericFullscreenViewModel
.GenericFullscreenViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): GenericFullscreenViewModel {
        // Holds no state beyond the delegate; each call yields a newly constructed view model.
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: GenericFullscreenViewModelFactory):
                Provider<GenericFullscreenViewModel.GenericFullscreenViewModelFactory> {
            // Wraps the assisted factory instance into a provider
            return InstanceFactory
                .create(
                    GenericFullscreenViewModelAssistedFactory(
                        delegateFactory
                    )
                )
        }
    }
}
