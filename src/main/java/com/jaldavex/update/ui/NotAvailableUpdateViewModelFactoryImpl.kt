/*
 * Adapts NotAvailableUpdateActivityViewModelProvider to the ViewModelFactory interface, and each
 * create call is forwarded to it unchanged.
 */
package com.jaldavex.update.ui

import dagger.internal.InstanceFactory
import javax.inject.Provider

class NotAvailableUpdateViewModelFactoryImpl(
    private val delegateFactory: NotAvailableUpdateActivityViewModelProvider,
) : NotAvailableUpdateActivityViewModel.ViewModelFactory {
    /**
     * Wraps one factory instance in a Dagger InstanceFactory, so every get on the Provider returns
     * that same object.
     */
    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: NotAvailableUpdateActivityViewModelProvider,
        ): Provider<NotAvailableUpdateActivityViewModel.ViewModelFactory> =
            InstanceFactory.create(NotAvailableUpdateViewModelFactoryImpl(delegateFactory))
    }

    override fun create(): NotAvailableUpdateActivityViewModel = delegateFactory.create()
}
