/*
 * Adapts CompetitionViewModelFactory to the CompetitionViewModel.CompetitionViewModelFactory
 * interface by forwarding create to createViewModel. The companion wraps one new adapter in
 * Dagger's InstanceFactory, a Provider that returns that same instance every time.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: CompetitionViewModelFactory,
) : CompetitionViewModel.CompetitionViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: CompetitionViewModelFactory,
        ): Provider<CompetitionViewModel.CompetitionViewModelFactory> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
