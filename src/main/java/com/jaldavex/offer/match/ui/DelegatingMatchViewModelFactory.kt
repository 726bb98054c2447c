/*
 * Adapts a MatchFragmentViewModelFactory to the MatchFragmentViewModel.Factory interface by
 * forwarding each create call unchanged. The companion wraps one adapter in a Provider whose get
 * returns that same adapter every time.
 */
package com.jaldavex.offer.match.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingMatchViewModelFactory constructor(
    private val delegateFactory: MatchFragmentViewModelFactory
) : MatchFragmentViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): MatchFragmentViewModel {
        return delegateFactory.create(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: MatchFragmentViewModelFactory): Provider<MatchFragmentViewModel.Factory> {
            return InstanceFactory.create(DelegatingMatchViewModelFactory(delegateFactory))
        }
    }
}
