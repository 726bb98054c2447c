package com.jaldavex.offer.sports.ui

import inject.Provider
import provider.InstanceFactory

public class SportsViewModelProvider(
    private val delegateFactory: SportsViewModelFactory,
) : SportsViewModel.Factory {
    public override fun build(): SportsViewModel = delegateFactory.createViewModel()

    /**
     * The returned provider wraps this one instance; each build still creates a new view model.
     */
    public companion object {
        @JvmStatic
        public fun create(delegateFactory: SportsViewModelFactory): Provider<SportsViewModel.Factory> =
            InstanceFactory.create(SportsViewModelProvider(delegateFactory))
    }
}
