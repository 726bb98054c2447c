/*
 * Builds MatchStreamingPresenter instances for injection by combining provider-supplied
 * collaborators with a surface supplied by the caller. createPresenter reads each provider and
 * hands the results to the static get, which calls the constructor. The static create builds the
 * factory itself from four providers.
 */
package com.jaldavex.streaming.ui

import android.view.SurfaceView
import build.BuildWrapper
import com.jaldavex.streaming.pip.PictureInPictureManager

/**
 * Keeps javax.inject.Provider handles and resolves each one with get() on every createPresenter call. Only the
 * surface comes from the caller.
 */
class MatchStreamingPresenterFactory(
    private val matchStreamingController: javax.inject.Provider<StreamingPresenter>,
    private val pictureManager: javax.inject.Provider<PictureInPictureManager>,
    private val buildWrapper: javax.inject.Provider<BuildWrapper>,
    private val streamingMuteManager: javax.inject.Provider<StreamingMuteManager>
) {
    /**
     * Whether two presenters share a controller or a mute manager depends on what each provider
     * returns from get().
     */
    fun createPresenter(surfaceView: SurfaceView): com.jaldavex.streaming.ui.MatchStreamingPresenter =
        get(
            matchStreamingController.get(),
            pictureManager.get(), buildWrapper.get(),
            streamingMuteManager.get(),
            surfaceView
        )

    companion object {
        // JvmStatic lets Java callers use MatchStreamingPresenterFactory.create without the
        // Companion qualifier.
        @JvmStatic
        fun create(
            matchStreamingController: javax.inject.Provider<StreamingPresenter>,
            pictureManager: javax.inject.Provider<PictureInPictureManager>,
            buildWrapper: javax.inject.Provider<BuildWrapper>,
            streamingMuteManager: javax.inject.Provider<StreamingMuteManager>
        ): com.jaldavex.streaming.ui.MatchStreamingPresenterFactory =
            MatchStreamingPresenterFactory(
                matchStreamingController,
                pictureManager, buildWrapper,
                streamingMuteManager
            )

        // Takes instances that are already resolved, so it builds a presenter without touching any
        // provider.
        fun get(
            matchStreamingController: StreamingPresenter,
            pictureManager: PictureInPictureManager,
            buildWrapper: BuildWrapper,
            streamingMuteManager: StreamingMuteManager,
            surfaceView: SurfaceView
        ) =
            MatchStreamingPresenter(
                matchStreamingController,
                pictureManager, buildWrapper,
                streamingMuteManager,
                surfaceView
            )
    }
}
