/*
 * Adapts StoreRatingViewModelProvider to StoreRatingContract, so each create call builds a new
 * StoreRatingViewModel through the provider.
 */
package com.jaldavex.rating

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class StoreRatingViewModelFactoryImpl(
    private val delegateFactory: StoreRatingViewModelProvider,
) : StoreRatingViewModel.StoreRatingContract {
    public override fun create(): StoreRatingViewModel = delegateFactory.createViewModel()

    public companion object {
        // Wraps one adapter in InstanceFactory, so every get on the returned Provider yields that
        // same instance.
        @JvmStatic
        public fun provide(delegateFactory: StoreRatingViewModelProvider):
                Provider<StoreRatingViewModel.StoreRatingContract> = InstanceFactory.create(StoreRatingViewModelFactoryImpl(delegateFactory))
    }
}
