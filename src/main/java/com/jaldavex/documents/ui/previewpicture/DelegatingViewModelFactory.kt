/*
 * Adapts PreviewPictureViewModelBuilder to the PreviewPictureViewModel.ViewContract interface, so
 * a holder of the contract gets a view model built for the SavedStateHandle it passes in.
 */
package com.jaldavex.documents.ui.previewpicture

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: PreviewPictureViewModelBuilder
) : PreviewPictureViewModel.ViewContract {

    override fun create(savedStateHandle: SavedStateHandle): PreviewPictureViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {

        @JvmStatic
        fun createProvider(delegateFactory: PreviewPictureViewModelBuilder): Provider<PreviewPictureViewModel.ViewContract> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
