/*
 * Adapts LeaderboardViewModelFactory to the LeaderboardViewModel.Factory interface: create passes
 * the SavedStateHandle on to the delegate, and the companion wraps one adapter in a Provider.
 */
package com.jaldavex.feature.leaderboard.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DelegatingViewModelFactory(
    private val delegateFactory: LeaderboardViewModelFactory
) : LeaderboardViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): LeaderboardViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    /**
     * InstanceFactory returns this same adapter from every get(), so all callers share one
     * instance.
     */
    companion object {
        @JvmStatic
        fun create(
            delegateFactory: LeaderboardViewModelFactory
        ): Provider<LeaderboardViewModel.Factory> = InstanceFactory.create(
            DelegatingViewModelFactory(delegateFactory)
        )
    }
}
