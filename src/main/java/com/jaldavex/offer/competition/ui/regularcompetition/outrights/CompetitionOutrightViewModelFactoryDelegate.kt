/*
 * Adapts a CompetitionOutrightViewModelFactory to the
 * CompetitionOutrightFragmentViewModel.ViewEvents interface by forwarding create(savedStateHandle)
 * to createViewModel. asProvider wraps a single delegate in a Dagger InstanceFactory, so every
 * get() on that provider returns the same delegate object.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class CompetitionOutrightViewModelFactoryDelegate(private val delegateFactory: CompetitionOutrightViewModelFactory) :
    CompetitionOutrightFragmentViewModel.ViewEvents {

    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun asProvider(delegateFactory: CompetitionOutrightViewModelFactory):
            Provider<CompetitionOutrightFragmentViewModel.ViewEvents> {
            return InstanceFactory.create(CompetitionOutrightViewModelFactoryDelegate(delegateFactory))
        }
    }
}
