/*
 * Adapts SportsViewModelFactory to the SportsViewModel.SportsViewModelFactory interface by
 * delegating create to createViewModel, and exposes that adapter wrapped as a Provider through
 * InstanceFactory.
 */
package com.jaldavex.offer.sports.ui

import inject.Provider
import provider.InstanceFactory

public class SportsViewModelProvider(
    private val delegateFactory: SportsViewModelFactory,
) : SportsViewModel.SportsViewModelFactory {
    public override fun create(): SportsViewModel = delegateFactory.createViewModel()

    public companion object {
        @JvmStatic
        public fun create(delegateFactory: SportsViewModelFactory): Provider<SportsViewModel.SportsViewModelFactory> =
            InstanceFactory.create(SportsViewModelProvider(delegateFactory))
    }
}
