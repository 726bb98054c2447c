/*
 * Adapts IncompatibleBuildViewModelProvider to the activity's ViewModelFactory interface, so
 * create() forwards to createViewModel(). The companion wraps one adapter in a Dagger
 * InstanceFactory, so every get() returns that same adapter.
 */
package com.jaldavex.feature.splash.ui.incompatible

import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: IncompatibleBuildViewModelProvider
) : IncompatibleBuildViewModel.ViewModelFactory {

    override fun create(): IncompatibleBuildViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: IncompatibleBuildViewModelProvider
        ): Provider<IncompatibleBuildViewModel.ViewModelFactory> = InstanceFactory.create(
            DelegatingViewModelFactory(delegateFactory)
        )
    }
}
