/*
 * Adapts FreespinImmediateFullscreenViewModelFactory to the ViewModel's Factory interface, and
 * create forwards the SavedStateHandle to createViewModel unchanged. The companion wraps one
 * delegate instance in a Dagger InstanceFactory, so the returned Provider hands back that same
 * instance on every get.
 */
package com.jaldavex.inappmessage.ui.freespins

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class FreespinViewModelFactoryDelegate(
    private val delegateFactory: FreespinImmediateFullscreenViewModelFactory
) : FreespinImmediateFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): FreespinImmediateFullscreenViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: FreespinImmediateFullscreenViewModelFactory
        ): Provider<FreespinImmediateFullscreenViewModel.Factory> =
            InstanceFactory.create(FreespinViewModelFactoryDelegate(delegateFactory))
    }
}
