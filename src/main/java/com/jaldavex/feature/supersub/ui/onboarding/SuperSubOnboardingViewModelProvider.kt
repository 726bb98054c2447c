/*
 * Adapts the factory to SuperSubOnboardingViewModel.ViewModelFactory by forwarding create to
 * createViewModel. createProvider wraps one adapter in Dagger's InstanceFactory, so every get()
 * returns that same adapter.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class SuperSubOnboardingViewModelProvider(private val delegateFactory: SuperSubOnboardingViewModelFactory) :
    SuperSubOnboardingViewModel.ViewModelFactory {
    override fun create(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createProvider(delegateFactory: SuperSubOnboardingViewModelFactory): Provider<SuperSubOnboardingViewModel.ViewModelFactory> {
            return InstanceFactory.create(SuperSubOnboardingViewModelProvider(delegateFactory))
        }
    }
}
