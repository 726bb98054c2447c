/*
 * Adapts SettingsViewModelProviders to the SettingsViewModel.Coordinator interface, so each
 * create() call asks the delegate for a newly built view model, and the companion wraps one such
 * adapter in a Provider that hands back that same instance.
 */
package com.jaldavex.settings.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingSettingsViewModelFactory(private val delegateFactory: SettingsViewModelProviders) : SettingsViewModel.Coordinator {
    override fun create(): SettingsViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        // Wraps a single factory instance in a provider.
        @JvmStatic
        fun create(delegateFactory: SettingsViewModelProviders): Provider<DelegatingSettingsViewModelFactory> {
            return InstanceFactory.create(DelegatingSettingsViewModelFactory(delegateFactory))
        }
    }
}
