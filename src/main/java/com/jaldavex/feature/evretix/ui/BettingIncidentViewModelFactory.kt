/*
 * Implements BettingIncidentViewModel.Factory by handing each create() to the provider's
 * createViewModel.
 */
package com.jaldavex.feature.evretix.ui

class BettingIncidentViewModelFactory(
    private val delegateFactory: BettingIncidentViewModelProvider
) : BettingIncidentViewModel.Factory {

    override fun create(): BettingIncidentViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: BettingIncidentViewModelProvider): javax.inject.Provider<BettingIncidentViewModel.Factory> {
            // Wraps one factory instance in a Dagger Provider that returns that same instance on
            // every get().
            return dagger.internal.InstanceFactory.create(BettingIncidentViewModelFactory(delegateFactory))
        }
    }
}
