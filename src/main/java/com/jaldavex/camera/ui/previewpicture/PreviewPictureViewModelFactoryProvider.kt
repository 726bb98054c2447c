/*
 * Adapts PreviewPictureViewModelFactory to the view model's nested factory interface. Callers of
 * that interface therefore get view models built by the delegate's get.
 */
package com.jaldavex.camera.ui.previewpicture

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

// Implements the view model's assisted factory by delegating to PreviewPictureViewModelFactory.
class PreviewPictureViewModelFactoryProvider(
    private val delegateFactory: PreviewPictureViewModelFactory,
) : PreviewPictureViewModel.PreviewPictureViewModelFactory {

    /**
     * The handle is passed through unchanged to the delegate.
     */
    override fun create(savedStateHandle: SavedStateHandle): PreviewPictureViewModel {
        return delegateFactory.get(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: PreviewPictureViewModelFactory,
        ): Provider<PreviewPictureViewModel.PreviewPictureViewModelFactory> {
            // One adapter is wrapped in an InstanceFactory, so the returned Provider hands out
            // that same instance on every get.
            return InstanceFactory.create(PreviewPictureViewModelFactoryProvider(delegateFactory))
        }
    }
}
