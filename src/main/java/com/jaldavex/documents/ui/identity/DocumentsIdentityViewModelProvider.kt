/*
 * Adapts DocumentsIdentityViewModelFactory to the DocumentsIdentityViewModel.Factory interface by
 * forwarding create(savedStateHandle) to it. provideFactory wraps a single adapter in a Dagger
 * InstanceFactory, so every get() returns that same adapter.
 */
package com.jaldavex.documents.ui.identity

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DocumentsIdentityViewModelProvider(private val delegateFactory: DocumentsIdentityViewModelFactory) :
    DocumentsIdentityViewModel.Factory {
    override fun create(
        savedStateHandle: SavedStateHandle
    ): DocumentsIdentityViewModel = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        @JvmStatic
        fun provideFactory(delegateFactory: DocumentsIdentityViewModelFactory): Provider<DocumentsIdentityViewModel.Factory> {
            return InstanceFactory.create(DocumentsIdentityViewModelProvider(delegateFactory))
        }
    }
}
