/*
 * Adapts UpdateActivityViewModelFactory to the view model's own factory interface by forwarding
 * create to createViewModel, and exposes that adapter as a Provider.
 */
package com.jaldavex.update.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class UpdateActivityViewModelProvider(
    private val delegateFactory: UpdateActivityViewModelFactory
) : UpdateActivityViewModel.UpdateActivityViewModelFactory {

    override fun create(): UpdateActivityViewModel {
        return delegateFactory.createViewModel()
    }
    
    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: UpdateActivityViewModelFactory
        ): Provider<UpdateActivityViewModel.UpdateActivityViewModelFactory> {
            // InstanceFactory hands back this same adapter object on every get(), so all callers
            // share one adapter.
            return InstanceFactory.create(UpdateActivityViewModelProvider(delegateFactory))
        }
    }
}
