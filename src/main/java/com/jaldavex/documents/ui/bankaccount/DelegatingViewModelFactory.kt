/*
 * Adapts a DocumentsBankAccountViewModelCreator to the ViewModelFactory interface, so each create
 * call hands its SavedStateHandle to the creator and returns a new view model.
 */
package com.jaldavex.documents.ui.bankaccount

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: DocumentsBankAccountViewModelCreator
) : DocumentsBankAccountViewModel.ViewModelFactory {

    override fun create(savedStateHandle: SavedStateHandle): DocumentsBankAccountViewModel {
        return delegateFactory.createViewModel(savedStateHandle = savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: DocumentsBankAccountViewModelCreator
        ): Provider<DocumentsBankAccountViewModel.ViewModelFactory> {
            // InstanceFactory wraps this single adapter, so every get() on the provider returns
            // that same instance.
            return InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
        }
    }
}
