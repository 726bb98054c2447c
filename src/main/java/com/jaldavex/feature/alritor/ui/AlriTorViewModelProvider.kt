/*
 * Adapts AlriTorViewModelFactory2 to AlriTorViewModel.AlriTorViewModelFactory, whose create()
 * builds a new ViewModel per call. The companion wraps one adapter in a Dagger InstanceFactory
 * Provider that always returns that same adapter.
 */
package com.jaldavex.feature.alritor.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class AlriTorViewModelProvider(
    private val delegateFactory: AlriTorViewModelFactory2
) : AlriTorViewModel.AlriTorViewModelFactory {
    override fun create() = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: AlriTorViewModelFactory2): Provider<AlriTorViewModel.AlriTorViewModelFactory> =
            InstanceFactory.create(AlriTorViewModelProvider(delegateFactory))
    }
}
