/*
 * Adapts a DocumentsHomeViewModelCreator to the DocumentsHomeHost interface by forwarding each
 * createViewModel call to it with the same SavedStateHandle.
 */
package com.jaldavex.documents.ui.home

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class DelegatingDocumentsHomeViewModelFactory(
  private val delegateFactory: DocumentsHomeViewModelCreator,
) : DocumentsHomeViewModel.DocumentsHomeHost {
  public override fun createViewModel(savedStateHandle: SavedStateHandle): DocumentsHomeViewModel =
      delegateFactory.createViewModel(savedStateHandle)

  public companion object {
    // The wrapper is built once here, so every get() on the returned Provider hands back that one
    // instance.
    @JvmStatic
    public fun create(delegateFactory: DocumentsHomeViewModelCreator):
        Provider<DelegatingDocumentsHomeViewModelFactory> =
        InstanceFactory.create(DelegatingDocumentsHomeViewModelFactory(delegateFactory))
  }
}
