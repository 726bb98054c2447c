/*
 * Adapts SimpleToolbarModule to SimpleToolbarViewModelFactory, forwarding each create call to
 * provideViewModel.
 */
package com.jaldavex.toolbar

import dagger.internal.InstanceFactory

class SimpleToolbarViewModelFactoryImpl(
    private val delegateFactory: SimpleToolbarModule
) : SimpleToolbarViewModel.SimpleToolbarViewModelFactory {
    override fun create(): SimpleToolbarViewModel = delegateFactory.provideViewModel()

    companion object {
        // Wraps a new factory around the delegate in an instance provider.
        @JvmStatic
        fun createProvider(delegateFactory: SimpleToolbarModule): javax.inject.Provider<SimpleToolbarViewModel.SimpleToolbarViewModelFactory> {
            // InstanceFactory hands back this one adapter on every get call.
            return InstanceFactory.create(SimpleToolbarViewModelFactoryImpl(delegateFactory))
        }
    }
}
