/*
 * Implements ImageFullscreenViewModel.Factory by forwarding each create call, with its
 * SavedStateHandle, to an ImageFullscreenViewModelBuilder.
 */
package com.jaldavex.inappmessage.ui.image

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

internal class ImageFullscreenViewModelFactoryImpl(
    private val delegateFactory: ImageFullscreenViewModelBuilder,
) : ImageFullscreenViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle): ImageFullscreenViewModel = delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps one new factory in a Dagger InstanceFactory, so the returned Provider hands back
        // that same object on every get().
        @JvmStatic
        fun provideFactory(delegateFactory: ImageFullscreenViewModelBuilder): Provider<ImageFullscreenViewModel.Factory> = InstanceFactory.create(ImageFullscreenViewModelFactoryImpl(delegateFactory))
    }
}
