/*
 * Adapts AllBetsViewModelFactory to AllBetsViewModel.ActionHandler. Each create() call builds a
 * new view model through the factory, and providerOf hands the adapter out as a Provider.
 */
package com.jaldavex.offer.allbets.ui

import inject.Provider
import provider.InstanceFactory

internal class AllBetsViewModelProvider(
    private val delegateFactory: AllBetsViewModelFactory,
) : AllBetsViewModel.ActionHandler {

    override fun create(): AllBetsViewModel = delegateFactory.createViewModel()

    companion object {

        @JvmStatic
        fun providerOf(
            delegateFactory: AllBetsViewModelFactory,
        ): Provider<AllBetsViewModel.ActionHandler> = InstanceFactory.create(AllBetsViewModelProvider(delegateFactory))
    }
}
