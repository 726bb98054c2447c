/*
 * Adapts the delegate factory to PinnedCompetitionsViewModel.Factory. create passes the
 * SavedStateHandle straight through to createViewModel, and providerOf wraps one adapter in a
 * Provider that returns that same instance on every get().
 */
package com.jaldavex.offer.competition.ui.pinnedcompetition

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DelegatingPinnedCompetitionsViewModelFactory constructor(
    private val delegateFactory: PinnedCompetitionsViewModelDelegateFactory
) : PinnedCompetitionsViewModel.Factory {

    override fun create(savedStateHandle: SavedStateHandle): PinnedCompetitionsViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        @JvmStatic
        internal fun providerOf(delegateFactory: PinnedCompetitionsViewModelDelegateFactory): Provider<PinnedCompetitionsViewModel.Factory> =
            InstanceFactory.create(DelegatingPinnedCompetitionsViewModelFactory(delegateFactory))
    }
}
