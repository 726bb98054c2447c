/*
 * Drives one match stream on a given surface. It forwards playback commands to the streaming
 * controller and maps the controller's player events, its load states and the picture-in-picture
 * state into view state presets. Construction binds the surface, resets the view to the loading
 * preset and starts listening to playingStream. Errors, load changes and PiP changes reach the
 * view only after bindObservers is called. Redraws go through updateControls, which picks the
 * loading, compact or PiP overlay preset from the load state and the fullscreen flag.
 */
package com.jaldavex.streaming.ui

import android.os.Build
import android.view.SurfaceView
import build.BuildWrapper
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.streaming.api.StreamingResult
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.streaming.pip.PlaybackState
import error.ApiError

class MatchStreamingPresenter(
    private val matchStreamingController: StreamingPresenter,
    private val pictureManager: PictureInPictureManager,
    private val buildWrapper: BuildWrapper,
    streamingMuteManager: StreamingMuteManager,
    private val surfaceView: SurfaceView
) : BaseStreamingPresenter(streamingMuteManager) {

    /**
     * Only setState changes this, and it does so from controller stateStream values.
     */
    private var state = LoadState.Loading

    init {
        matchStreamingController.setSurfaceView(surfaceView)
        // Puts the view state back to the loading preset, whatever state the holder had before.
        updateState(ResetStateAction)

        matchStreamingController.playingStream.subscribe {
                // Only true values emit BackAction; false values are ignored.
                if (it) eventRelay.accept(StreamingAction.BackAction.INSTANCE)
            }.addTo(disposables)
    }

    private fun setState(newState: LoadState) {
        state = newState
        updateControls()
    }

    // PiP needs API 26+ and is offered when no PiP is running or when it shows another stream
    private fun isPipAllowed(playbackState: PlaybackState?) =
        buildWrapper.sdkVersion >= Build.VERSION_CODES.O &&
                (playbackState is PlaybackState.Stopped
                        || (playbackState is PlaybackState.Running
                        && lastPosition != playbackState.event.eventId))

    /**
     * Each call replaces the controller listener but adds another subscription to stateStream and
     * to stateObservable.
     */
    fun bindObservers() {
        matchStreamingController.listener = {
            when (it) {
                is PlayerEvent.ApiCall -> {
                    // An ineligible user also gets a RetryAction. Every ApiCall error, ineligible
                    // or not, ends in the error preset.
                    if (it.error == ApiError.USER_NOT_ELIGIBLE) {
                        eventRelay.accept(StreamingAction.RetryAction.INSTANCE)
                    }
                    updateState(ErrorStateAction)
                }
                is PlayerEvent.ExoPlayer -> updateState(PlayerErrorStateAction)
                PlayerEvent.None -> { /* do nothing */
                }
            }
        }

        matchStreamingController.stateStream.subscribe {
            when (it) {
                // Init counts as loading, so the loading preset stays until the controller reports
                // Ready.
                PlayerState.Init,
                PlayerState.Loading -> setState(LoadState.Loading)
                PlayerState.Ready -> setState(LoadState.Normal)
            }
        }.addTo(disposables)

        // Each PiP state change redraws, so showPipCta follows the current PiP state.
        pictureManager.stateObservable.subscribe { updateControls() }.addTo(disposables)
    }

    fun onFullscreenClick() = eventRelay.accept(StreamingAction.DismissAction.INSTANCE)

    fun restartPlayback() {
        matchStreamingController.stopPlayback()
        matchStreamingController.resumePlayback()
    }

    fun pausePlayback() = matchStreamingController.pausePlayback()

    fun resumeSurface() {
        // The stored surface is set again before resuming, so playback resumes on this presenter's
        // surface.
        matchStreamingController.setSurfaceView(surfaceView)
        matchStreamingController.resumePlayback()
    }

    fun stopPlayback() = matchStreamingController.stopPlayback()

    fun playStream() = matchStreamingController.playStream()

    /**
     * Replaces the whole state with a preset instead of copying the current one, whatever the load
     * state. showPipCta comes from isPipAllowed. On API 26 or higher, a Stopped state gives true.
     * A Running state gives true only when its event id differs from lastPosition: id 7 with
     * lastPosition 7 gives false. A null state gives false.
     */
    override fun setControlsState(i: Int) {
        super.setControlsState(i)
        if (fullscreen) {
            updateState { StreamingUiStates.getCompactState().copy(muteDrawableRes = controlsState) }
        } else {
            updateState {
                StreamingUiStates.getPipOverlayState().copy(
                    showPipCta = isPipAllowed(pictureManager.currentState),
                    muteDrawableRes = controlsState
                )
            }
        }
    }

    override fun updateControls() {
        when (state) {
            LoadState.Loading -> updateState(LoadingStateAction)
            // The preset is rebuilt from scratch, so flags come from the preset and controlsState
            // rather than from the previous state.
            LoadState.Normal -> {
                if (fullscreen) {
                    updateState { StreamingUiStates.getCompactState().copy(muteDrawableRes = controlsState) }
                } else {
                    updateState {
                        StreamingUiStates.getPipOverlayState().copy(
                            showPipCta = isPipAllowed(pictureManager.currentState),
                            muteDrawableRes = controlsState
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // The listener is cleared before stopping, so a player event raised while stopping reaches
        // no handler. super then nulls lastPosition and disposes the subscriptions.
        matchStreamingController.listener = null
        matchStreamingController.stopPlayback()
        super.onCleared()
    }

    override fun onPause() {
        // super sets fullscreen to false, which already redraws through updateControls. The update
        // below then forces the PiP overlay preset, even while loading.
        super.onPause()
        updateState {
            StreamingUiStates.getPipOverlayState().copy(
                showPipCta = isPipAllowed(pictureManager.currentState),
                muteDrawableRes = controlsState
            )
        }
    }

    /**
     * Does not call super. It keeps the base guard but also toggles showPipCta.
     */
    override fun setControlsVisible(visible: Boolean) {
        updateState {
            if (!fullscreen && !it.showRefreshCta)
                it.copy(
                    showFullscreenCta = visible,
                    showPipCta = visible,
                    showCloseCta = visible,
                    showVolume = visible
                ).also {
                    eventRelay.accept(StreamingAction.ToggleAllCta(visible))
                }
            else it
        }
    }

    override fun onStreamUpdate(position: Long, streamingResponse: StreamingResult) {
        // Stored before forwarding so that isPipAllowed compares the PiP event id against this
        // position.
        lastPosition = position
        matchStreamingController.onStreamingResponse(position, streamingResponse)
    }

    private object ResetStateAction : (StreamingViewState) -> StreamingViewState {
        override fun invoke(current: StreamingViewState) = StreamingUiStates.getLoadingState()
    }

    /**
     * Both error reducers ignore the current state and return the same muted alternate preset.
     */
    private object ErrorStateAction : (StreamingViewState) -> StreamingViewState {
        override fun invoke(current: StreamingViewState) = StreamingUiStates.getMutedAltState()
    }

    private object PlayerErrorStateAction : (StreamingViewState) -> StreamingViewState {
        override fun invoke(current: StreamingViewState) = StreamingUiStates.getMutedAltState()
    }

    private object LoadingStateAction : (StreamingViewState) -> StreamingViewState {
        override fun invoke(current: StreamingViewState) = StreamingUiStates.getLoadingState()
    }

    interface PresenterFactory {
        fun createPresenter(surfaceView: SurfaceView): MatchStreamingPresenter
    }
}
