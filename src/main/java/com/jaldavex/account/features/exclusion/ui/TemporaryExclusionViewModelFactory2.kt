/*
 * Adapts TemporaryExclusionViewModelFactory to the ExclusionEvents interface. The create method
 * forwards the SavedStateHandle to createViewModel. The companion wraps an adapter in a Dagger
 * InstanceFactory, so it can be injected as a Provider.
 */
package com.jaldavex.account.features.exclusion.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class TemporaryExclusionViewModelFactory2(
    private val delegateFactory: TemporaryExclusionViewModelFactory
) : TemporaryExclusionViewModel.ExclusionEvents {
    override fun create(
        savedStateHandle: SavedStateHandle
    ): TemporaryExclusionViewModel {
        return delegateFactory.createViewModel(
            savedStateHandle = savedStateHandle,
        )
    }

    companion object {
        // Wraps a new factory instance into a provider for dependency injection.
        @JvmStatic
        fun create(
            delegateFactory: TemporaryExclusionViewModelFactory
        ): Provider<TemporaryExclusionViewModel.ExclusionEvents> {
            // InstanceFactory hands back this same adapter on every get(), so one adapter serves
            // every injection site.
            return InstanceFactory.create(TemporaryExclusionViewModelFactory2(delegateFactory))
        }
    }
}
