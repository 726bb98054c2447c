/*
 * Adapts RewardGameWebviewViewModelFactoryProvider to the RewardGameWebviewViewModelFactory
 * interface, and the companion wraps one such adapter in a Dagger Provider that returns that same
 * instance on each get.
 */
package com.jaldavex.feature.melneto.ui

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.melneto.ui.RewardGameWebviewViewModel.RewardGameWebviewViewModelFactory
import dagger.internal.InstanceFactory
import javax.inject.Provider

class RewardGameWebviewViewModelFactoryImpl(
    private val delegateFactory: RewardGameWebviewViewModelFactoryProvider,
) : RewardGameWebviewViewModelFactory {
    /**
     * Passes both arguments through unchanged; every other dependency comes from the delegate's
     * providers.
     */
    override fun create(
        savedStateHandle: SavedStateHandle,
        analytics: MelneToCallbacks,
    ): RewardGameWebviewViewModel = delegateFactory.createViewModel(savedStateHandle, analytics)

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: RewardGameWebviewViewModelFactoryProvider,
        ): Provider<RewardGameWebviewViewModelFactory> =
            InstanceFactory.create(RewardGameWebviewViewModelFactoryImpl(delegateFactory))
    }
}
