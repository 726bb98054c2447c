/*
 * Adapts MultiplusInfoDialogViewModelProvider to the no-argument factory interface. create
 * forwards to the provider, which resolves dependencies on each call.
 */
package com.jaldavex.offer.tooltip.ui.multiplus

import dagger.internal.InstanceFactory
import javax.inject.Provider

class MultiplusInfoDialogViewModelFactory(
    private val delegateFactory: MultiplusInfoDialogViewModelProvider
) : MultiplusInfoDialogViewModel.MultiplusInfoDialogFactory {

    override fun create(): MultiplusInfoDialogViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: MultiplusInfoDialogViewModelProvider
        ): Provider<MultiplusInfoDialogViewModelFactory> {
            // InstanceFactory wraps this single factory, so the returned Provider always hands out
            // the same instance.
            return InstanceFactory.create(MultiplusInfoDialogViewModelFactory(delegateFactory))
        }
    }
}
