/*
 * Adapts AllOfferSportViewModelFactory to the AllOfferSportViewModel.ViewModelFactory interface by
 * forwarding each create call to createViewModel. asProvider wraps one adapter in a Dagger
 * InstanceFactory, so every get() returns that same adapter.
 */
package com.jaldavex.offer.competition.ui.alloffer

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingAllOfferSportViewModelFactory(private val delegateFactory:
    AllOfferSportViewModelFactory) : AllOfferSportViewModel.ViewModelFactory {
    public override fun create(savedStateHandle: SavedStateHandle): AllOfferSportViewModel =
        delegateFactory.createViewModel(savedStateHandle) 
    companion object {
        @JvmStatic
        public fun asProvider(delegateFactory: AllOfferSportViewModelFactory): Provider<AllOfferSportViewModel.ViewModelFactory> =
            InstanceFactory.create(DelegatingAllOfferSportViewModelFactory(delegateFactory)) 
    }
}
