/*
 * Adapts NoStoreRatingViewModelCreator to the NoStoreRatingContract that the dialog injects. Each
 * create() call builds a fresh view model.
 */
package com.jaldavex.rating

import dagger.internal.InstanceFactory
import javax.inject.Provider

class NoStoreRatingViewModelFactoryImpl(
    private val delegateFactory: NoStoreRatingViewModelCreator
) : NoStoreRatingViewModel.NoStoreRatingContract {

    override fun create(): NoStoreRatingViewModel =
        delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: NoStoreRatingViewModelCreator
        ): Provider<NoStoreRatingViewModel.NoStoreRatingContract> =
            InstanceFactory.create(NoStoreRatingViewModelFactoryImpl(delegateFactory))
    }
}
