package com.jaldavex.streaming.ui

import android.view.SurfaceView
import build.BuildWrapper
import com.jaldavex.streaming.pip.PictureInPictureManager

/**
 * Keeps n90.a_2 handles and resolves each one with get() on every createPresenter call. Only the
 * surface comes from the caller.
 */
class MatchStreamingPresenterFactory(
    private val matchStreamingController: n90.a_2<StreamingPresenter>,
    private val pictureManager: n90.a_2<PictureInPictureManager>,
    private val buildWrapper: n90.a_2<BuildWrapper>,
    private val streamingMuteManager: n90.a_2<StreamingMuteManager>
) {
    /**
     * Each call builds a new presenter, which binds the surface to the controller in its init.
     */
    fun createPresenter(surfaceView: SurfaceView): com.jaldavex.streaming.ui.MatchStreamingPresenter =
        get(
            matchStreamingController.get(),
            pictureManager.get(), buildWrapper.get(),
            streamingMuteManager.get(),
            surfaceView
        )

    companion object {
        // Only wraps the handles. Nothing is resolved until createPresenter is called.
        @JvmStatic
        fun create(
            matchStreamingController: n90.a_2<StreamingPresenter>,
            pictureManager: n90.a_2<PictureInPictureManager>,
            buildWrapper: n90.a_2<BuildWrapper>,
            streamingMuteManager: n90.a_2<StreamingMuteManager>
        ): com.jaldavex.streaming.ui.MatchStreamingPresenterFactory =
            MatchStreamingPresenterFactory(
                matchStreamingController,
                pictureManager, buildWrapper,
                streamingMuteManager
            )

        // Arguments go in constructor order: controller, PiP manager, build wrapper, mute manager,
        // surface.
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
