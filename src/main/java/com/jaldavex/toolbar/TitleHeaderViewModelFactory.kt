/*
 * Implements TitleHeaderViewModel.Factory by passing each configuration straight to
 * TitleHeaderViewModelProvider.createViewModel. The static createProvider wraps one such factory
 * in an InstanceFactory, so every get on the returned provider yields that same instance.
 */
package com.jaldavex.toolbar

import dagger.internal.InstanceFactory

class TitleHeaderViewModelFactory(
    private val delegateFactory: TitleHeaderViewModelProvider
) : TitleHeaderViewModel.Factory {
    override fun create(configuration: TitleHeaderConfiguration): TitleHeaderViewModel {
        return delegateFactory.createViewModel(configuration)
    }

    companion object {
        // Wraps a new factory around the delegate in an instance provider.
        @JvmStatic
        fun createProvider(delegateFactory: TitleHeaderViewModelProvider): javax.inject.Provider<TitleHeaderViewModel.Factory> {
            return InstanceFactory.create(TitleHeaderViewModelFactory(delegateFactory))
        }
    }
}
