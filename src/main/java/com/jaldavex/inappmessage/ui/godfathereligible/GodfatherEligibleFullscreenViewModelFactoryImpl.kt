/*
 * Adapts the delegate factory to GodfatherEligibleFullscreenViewModel.Factory. Each create call
 * passes the SavedStateHandle on to the delegate. createFactoryProvider wraps a single adapter in
 * InstanceFactory, so every get on the returned Provider gives back that same adapter.
 */
package com.jaldavex.inappmessage.ui.godfathereligible

import androidx.lifecycle.SavedStateHandle

import dagger.internal.InstanceFactory
import javax.inject.Provider

class GodfatherEligibleFullscreenViewModelFactoryImpl(
    private val delegateFactory: GodfatherEligibleFullscreenViewModelDelegateFactory
) : GodfatherEligibleFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): GodfatherEligibleFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: GodfatherEligibleFullscreenViewModelDelegateFactory
        ): Provider<GodfatherEligibleFullscreenViewModel.Factory> {
            return InstanceFactory.create<GodfatherEligibleFullscreenViewModel.Factory>(
                GodfatherEligibleFullscreenViewModelFactoryImpl(delegateFactory)
            )
        }
    }
}
