/*
 * Adapts TakePictureViewModelFactory to the TakePictureViewModel.ViewModelFactory interface.
 * create passes the SavedStateHandle straight through to createViewModel, and provide wraps a new
 * adapter so it can be handed out as a javax.inject.Provider.
 */
package com.jaldavex.camera.takepicture

import androidx.lifecycle.SavedStateHandle

class DelegatingViewModelFactory(
    private val delegateFactory: TakePictureViewModelFactory,
) : TakePictureViewModel.ViewModelFactory {

    /**
     * Adds no logic of its own, so the created view model depends only on the delegate and the
     * handle.
     */
    override fun create(savedStateHandle: SavedStateHandle) =
        delegateFactory.createViewModel(savedStateHandle = savedStateHandle)

    companion object {
        // The adapter is built once per provide call and handed back through dagger.internal.InstanceFactory.create.
        @JvmStatic
        fun provide(
            delegateFactory: TakePictureViewModelFactory,
        ): javax.inject.Provider<TakePictureViewModel.ViewModelFactory> =
            dagger.internal.InstanceFactory.create(
                DelegatingViewModelFactory(delegateFactory = delegateFactory),
            )
    }
}
