/*
 * Adapts the creator to the view model's factory interface: create forwards to the creator, and
 * the companion wraps one factory instance in a Dagger provider that always hands back that same
 * instance.
 */
package com.jaldavex.streaming.orientation

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class OrientationViewModelFactoryImpl(
    private val delegateFactory: OrientationViewModelCreator
) : OrientationViewModel.OrientationViewModelFactory {
    override fun create(): OrientationViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: OrientationViewModelCreator): Provider<OrientationViewModel.OrientationViewModelFactory> =
            InstanceFactory.create(OrientationViewModelFactoryImpl(delegateFactory))
    }
}
