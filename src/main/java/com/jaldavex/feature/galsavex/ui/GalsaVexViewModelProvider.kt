package com.jaldavex.feature.galsavex.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class GalsaVexViewModelProvider(
    private val delegateFactory: GalsaVexViewModelFactory
) : GalsaVexViewModel.ViewAction {

    /**
     * Delegates every call to the factory; nothing is cached here.
     */
    override fun get(): GalsaVexViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {

        @JvmStatic
        fun provideFactory(delegateFactory: GalsaVexViewModelFactory): Provider<GalsaVexViewModel.ViewAction> {
            // The returned provider wraps this one instance and returns it on each get.
            return InstanceFactory.create(GalsaVexViewModelProvider(delegateFactory))
        }
    }
}
