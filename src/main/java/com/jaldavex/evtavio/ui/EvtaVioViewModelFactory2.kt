package com.jaldavex.evtavio.ui

import com.jaldavex.evtavio.BetStatus
import dagger.internal.InstanceFactory
import javax.inject.Provider

/**
 * Adapts EvtaVioViewModelFactory to the EvtaVioViewModel.Factory interface and adds no behaviour of
 * its own.
 */
class EvtaVioViewModelFactory2(
    private val delegateFactory: EvtaVioViewModelFactory,
) : EvtaVioViewModel.Factory {

    override fun create(
        initialFilter: BetStatus,
        displayedBetId: String?,
    ): EvtaVioViewModel {
        // Both arguments are passed through unchanged, including a null selectedBetId.
        return delegateFactory.createViewModel(initialFilter, displayedBetId)
    }

    companion object {
        /**
         * Wraps a [EvtaVioViewModelFactory2] built on [delegateFactory] in an instance provider.
         */
        @JvmStatic
        fun provideFactory(delegateFactory: EvtaVioViewModelFactory): Provider<EvtaVioViewModel.Factory> {
            return InstanceFactory.create(EvtaVioViewModelFactory2(delegateFactory))
        }
    }
}
