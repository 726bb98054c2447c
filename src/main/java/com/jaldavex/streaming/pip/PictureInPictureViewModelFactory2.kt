/*
 * Adapts a PictureInPictureViewModelFactory to PictureInPictureDependencies by passing each
 * SavedStateHandle straight to its createViewModel. The static create wraps one new adapter in a
 * Dagger InstanceFactory, so every get on that provider returns the same instance.
 */
package com.jaldavex.streaming.pip

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import javax.inject.Provider

class PictureInPictureViewModelFactory2(
    private val delegateFactory: PictureInPictureViewModelFactory
) : PictureInPictureViewModel.PictureInPictureDependencies {

    override fun create(savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: PictureInPictureViewModelFactory): Provider<PictureInPictureViewModelFactory2> = InstanceFactory.create(PictureInPictureViewModelFactory2(delegateFactory))
    }
}
