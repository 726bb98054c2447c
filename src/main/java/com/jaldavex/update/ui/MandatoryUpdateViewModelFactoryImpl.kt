/*
 * Adapts MandatoryUpdateActivityProvider to the MandatoryUpdateActivityViewModel.Factory
 * interface, passing each create call's SavedStateHandle through unchanged.
 */
package com.jaldavex.update.ui

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class MandatoryUpdateViewModelFactoryImpl(
    private val delegateFactory: MandatoryUpdateActivityViewModelProvider,
) : MandatoryUpdateActivityViewModel.Factory {
    /**
     * Wraps one factory instance in a Dagger InstanceFactory, so every get on the returned
     * Provider yields that same instance.
     */
    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: MandatoryUpdateActivityViewModelProvider,
        ): Provider<MandatoryUpdateActivityViewModel.Factory> =
            InstanceFactory.create(MandatoryUpdateViewModelFactoryImpl(delegateFactory))
    }

    override fun create(savedStateHandle: SavedStateHandle): MandatoryUpdateActivityViewModel =
        delegateFactory.create(savedStateHandle)
}
