/*
 * Adapts RewardGameViewModelFactory to the view model's Factory interface and wraps it in an
 * InstanceFactory. Every get on the returned Provider therefore yields this same adapter, which
 * delegates each create to the wrapped factory.
 */
package com.jaldavex.inappmessage.ui.casinobonus.melsatra

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class RewardGameViewModelFactoryProvider(
    private val delegateFactory: RewardGameViewModelFactory
) : RewardGameFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): RewardGameFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object RewardGameViewModelProviderCompanion {
        @JvmStatic
        fun asProvider(
            delegateFactory: RewardGameViewModelFactory
        ): Provider<RewardGameFullscreenViewModel.Factory> {
            return InstanceFactory.create<RewardGameFullscreenViewModel.Factory>(RewardGameViewModelFactoryProvider(delegateFactory))
        }
    }
}
