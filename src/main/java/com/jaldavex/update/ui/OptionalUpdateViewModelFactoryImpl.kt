/*
 * Adapts OptionalUpdateActivityViewModelProvider to the OptionalUpdateActivityViewModelFactory
 * interface, forwarding each SavedStateHandle to the provider's create.
 */
package com.jaldavex.update.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class OptionalUpdateViewModelFactoryImpl(
    private val delegateFactory: OptionalUpdateActivityViewModelProvider
) : OptionalUpdateActivityViewModel.OptionalUpdateActivityViewModelFactory {

    /**
     * Wraps one factory instance in a Dagger InstanceFactory, so every get on the returned
     * Provider hands back that same instance.
     */
    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: OptionalUpdateActivityViewModelProvider
        ): Provider<OptionalUpdateActivityViewModel.OptionalUpdateActivityViewModelFactory> =
            InstanceFactory.create(OptionalUpdateViewModelFactoryImpl(delegateFactory))
    }

    override fun create(savedStateHandle: SavedStateHandle): OptionalUpdateActivityViewModel =
        delegateFactory.create(savedStateHandle)
}
