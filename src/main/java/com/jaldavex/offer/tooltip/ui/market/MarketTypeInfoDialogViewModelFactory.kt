/*
 * Adapts MarketTypeInfoDialogViewModelProvider to the assisted factory interface: create receives
 * a SavedStateHandle and forwards it unchanged to the provider, which builds the view model.
 */
package com.jaldavex.offer.tooltip.ui.market

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MarketTypeInfoDialogViewModelFactory(
    private val delegateFactory: MarketTypeInfoDialogViewModelProvider
) : MarketTypeInfoDialogViewModel.MarketTypeInfoDialogFactory {

    override fun create(savedStateHandle: SavedStateHandle): MarketTypeInfoDialogViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: MarketTypeInfoDialogViewModelProvider
        ): Provider<MarketTypeInfoDialogViewModelFactory> {
            // InstanceFactory wraps this one already built factory, so every get on the returned
            // Provider yields the same instance.
            return InstanceFactory.create(MarketTypeInfoDialogViewModelFactory(delegateFactory))
        }
    }
}
