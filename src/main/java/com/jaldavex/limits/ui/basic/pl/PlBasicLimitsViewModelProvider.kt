/*
 * Adapts the factory to PlBasicLimitsViewModel.State, whose create() builds a new view model on
 * every call. The static create wraps a single adapter in an InstanceFactory that always returns
 * that same adapter.
 */
package com.jaldavex.limits.ui.basic.pl

class PlBasicLimitsViewModelProvider(private val delegateFactory: PlBasicLimitsViewModelFactory) :
    PlBasicLimitsViewModel.State {
    override fun create(): PlBasicLimitsViewModel = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(delegateFactory: PlBasicLimitsViewModelFactory): javax.inject.Provider<PlBasicLimitsViewModel.State> =
            dagger.internal.InstanceFactory.create(PlBasicLimitsViewModelProvider(delegateFactory))
    }
}
