/*
 * Adapts FreespinDepositFullscreenViewModelFactory to the view model's Factory interface by
 * passing the SavedStateHandle straight through to createViewModel.
 */
package com.jaldavex.inappmessage.ui.freespins

import androidx.lifecycle.SavedStateHandle
import javax.inject.Provider

internal class FreespinDepositFullscreenViewModelAssistedFactoryImpl(
    private val delegateFactory: FreespinDepositFullscreenViewModelFactory,
) : FreespinDepositFullscreenViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): FreespinDepositFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: FreespinDepositFullscreenViewModelFactory): Provider<FreespinDepositFullscreenViewModel.Factory> {
            // Wraps one adapter instance in a Dagger InstanceFactory, so every get() on the
            // returned Provider gives back that same adapter.
            return dagger.internal.InstanceFactory.create(FreespinDepositFullscreenViewModelAssistedFactoryImpl(delegateFactory))
        }
    }
}
