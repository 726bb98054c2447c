/*
 * Builds PictureInPictureViewModel instances from injected providers plus a per-instance
 * SavedStateHandle. The factory keeps one Provider per dependency and resolves them only when
 * createViewModel(savedStateHandle) runs. It then passes the results and the handle to the static
 * createViewModel, which calls the constructor. The static create only wraps the providers into a
 * factory, so building the factory never resolves any dependency.
 */
package com.jaldavex.streaming.pip

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import build.BuildWrapper
import com.jaldavex.streaming.ui.StreamingPresenter
import inject.Provider
import io.reactivex.Observable

class PictureInPictureViewModelFactory(private val appContext: Provider<Context>,
                                       private val pictureInPictureManager: Provider<PictureInPictureManager>,
                                       private val buildWrapper: Provider<BuildWrapper>,
                                       private val matchStreamingController: Provider<StreamingPresenter>,
                                       private val userLoggedRelay: Provider<Observable<Boolean>>)
{
    companion object {
        /**
         * JvmStatic lets Java callers invoke create directly on the class.
         */
        @JvmStatic
        fun create(appContext: Provider<Context>,
                            pictureInPictureManager: Provider<PictureInPictureManager>,
                            buildWrapper: Provider<BuildWrapper>,
                            matchStreamingController: Provider<StreamingPresenter>,
                            userLoggedRelay: Provider<Observable<Boolean>>): PictureInPictureViewModelFactory {
            return PictureInPictureViewModelFactory(
                    appContext,
                    pictureInPictureManager,
                    buildWrapper,
                    matchStreamingController,
                    userLoggedRelay
            )
        }

        /**
         * Static entry point that takes already-resolved dependencies, so it can be used without
         * any providers.
         */
        fun createViewModel(appContext: Context,
                            pictureInPictureManager: PictureInPictureManager,
                            buildWrapper: BuildWrapper,
                            matchStreamingController: StreamingPresenter,
                            userLoggedRelay: Observable<Boolean>,
                            savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
            return PictureInPictureViewModel(
                    appContext,
                    pictureInPictureManager,
                    buildWrapper,
                    matchStreamingController,
                    userLoggedRelay,
                    savedStateHandle)
        }
    }

    /**
     * Each call invokes get() on every provider, so whether view models share a manager or
     * presenter depends on what those providers return.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): PictureInPictureViewModel {
        return createViewModel(
                appContext.get(),
                pictureInPictureManager.get(),
                buildWrapper.get(),
                matchStreamingController.get(),
                userLoggedRelay.get(),
                savedStateHandle)
    }
}
