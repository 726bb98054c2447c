/*
 * Adapts CasinoBonusImmediateFullscreenViewModelFactory to the view model's nested Factory
 * interface by forwarding create to createViewModel.
 */
package com.jaldavex.inappmessage.ui.casinobonus

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: CasinoBonusImmediateFullscreenViewModelFactory
) : CasinoBonusImmediateFullscreenViewModel.Factory {
    /**
     * Adds no logic of its own, so the returned view model is exactly what the delegate builds for
     * this handle.
     */
    override fun create(savedStateHandle: SavedStateHandle): CasinoBonusImmediateFullscreenViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps a single delegating instance in a provider.
        @JvmStatic
        fun createProvider(
            delegateFactory: CasinoBonusImmediateFullscreenViewModelFactory
        ): Provider<CasinoBonusImmediateFullscreenViewModel.Factory> =
            InstanceFactory.create<CasinoBonusImmediateFullscreenViewModel.Factory>(
                DelegatingViewModelFactory(delegateFactory)
            )
    }
}
