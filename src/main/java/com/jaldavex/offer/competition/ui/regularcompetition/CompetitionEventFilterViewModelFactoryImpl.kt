/*
 * Adapts a CompetitionEventFilterViewModelFactory to the
 * CompetitionEventFilterViewModel.AssistedFactory interface, with create passing the
 * SavedStateHandle straight to createViewModel.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class CompetitionEventFilterViewModelFactoryImpl(private val delegateFactory: CompetitionEventFilterViewModelFactory) :
    CompetitionEventFilterViewModel.AssistedFactory {

    override fun create(savedStateHandle: SavedStateHandle): CompetitionEventFilterViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps one new adapter in a Dagger InstanceFactory, so every get on the returned Provider
        // yields that same adapter instance.
        @JvmStatic
        fun create(
            delegateFactory: CompetitionEventFilterViewModelFactory
        ): Provider<CompetitionEventFilterViewModel.AssistedFactory> =
            InstanceFactory.create<CompetitionEventFilterViewModel.AssistedFactory>(
                CompetitionEventFilterViewModelFactoryImpl(delegateFactory)
            )
    }
}
