/*
 * Adapts MultiChanceScorerViewModelFactory to the MultiChanceScorerViewModel.Factory interface,
 * forwarding each create call with its SavedStateHandle to createViewModel.
 */
package com.jaldavex.match.ui.market.multichancescorer

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class MultiChanceScorerViewModelFactoryProvider(
    private val delegateFactory: MultiChanceScorerViewModelFactory
) : MultiChanceScorerViewModel.Factory {
    override fun create(
        savedStateHandle: SavedStateHandle
    ): MultiChanceScorerViewModel {
        return delegateFactory.createViewModel(savedStateHandle = savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: MultiChanceScorerViewModelFactory): Provider<MultiChanceScorerViewModel.Factory> {
            // InstanceFactory wraps this single adapter, so every get() on the returned Provider
            // yields the same adapter instance.
            return InstanceFactory.create(MultiChanceScorerViewModelFactoryProvider(delegateFactory))
        }
    }
}
