/*
 * Drives the picture-in-picture player screen for one match. Construction starts the stream for
 * the match ids read from saved state and closes the screen once the login stream reports logged
 * out. Each start resumes playback, maps player states to the loading flag and listens to the
 * shared manager for match switches and close requests, while each stop pauses playback and marks
 * the screen as backgrounded. The manager is told Running when a surface is attached or a match
 * switch arrives, and Stopped with the last ids on destroy.
 */
package com.jaldavex.streaming.pip

import android.content.Context
import android.os.Build
import android.view.SurfaceView
import androidx.lifecycle.SavedStateHandle
import build.BuildWrapper
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.streaming.ui.StreamingPresenter
import com.jaldavex.streaming.ui.PlayerState
import io.reactivex.Observable
import viewmodel.AssistedViewModelFactory

class PictureInPictureViewModel(
    appContext: Context,
    private val pictureInPictureManager: PictureInPictureManager,
    private val buildWrapper: BuildWrapper,
    private val matchStreamingController: StreamingPresenter,
    private val userLoggedRelay: Observable<Boolean>,
    savedStateHandle: SavedStateHandle
) : ActivityBaseViewModel<PictureInPictureViewState, NavigationEvent>(
    appContext, PictureInPictureViewState()
) {
    companion object Arguments {
        /**
         * These keys must match the ones read from savedStateHandle below.
         */
        fun buildArguments(eventId: Long, competitionId: Long) = mapOf(
            "eventId" to eventId, "competitionId" to competitionId
        )
    }

    private var inBackground = false
    /**
     * Reading the value as Number accepts either an Int or a Long argument, and a missing key
     * throws at the !!.
     */
    private var eventId: Long = savedStateHandle.get<Number>("eventId")!!.toLong()
    private var competitionId: Long = savedStateHandle.get<Number>("competitionId")!!.toLong()

    init {
        matchStreamingController.startStream(eventId)
        userLoggedRelay.subscribe { logged ->
            if (!logged) sendEffect(NavigationEvent.Close)
        }.addDisposable()
    }

    interface PictureInPictureDependencies: AssistedViewModelFactory<PictureInPictureViewModel>

    override fun onStarted() {
        inBackground = false
        matchStreamingController.resumePlayback()
            matchStreamingController.stateStream
                .subscribe { state ->
                    when (state) {
                        PlayerState.Init,
                        PlayerState.Loading -> updateViewState {
                            it.copy(loadingVisible = true)
                        }
                        PlayerState.Ready -> updateViewState {
                            it.copy(loadingVisible = false)
                        }
                    }
                }.addStopDisposable()
            pictureInPictureManager.eventObservable
                .subscribe {
                    // Updating the ids keeps later Running and Stopped states and any navigation
                    // pointed at the match that was switched to.
                    eventId = it.eventId
                    competitionId = it.competitionId
                    matchStreamingController.startStream(it.eventId)
                    pictureInPictureManager.emitState(
                        PlaybackState.Running(it)
                    )
                }.addStopDisposable()
            pictureInPictureManager.closeObservable
                .subscribe {
                    sendEffect(NavigationEvent.Close)
                }.addStopDisposable()
    }

    override fun onDestroyed() {
        // The manager delays this Stopped by two seconds when eventId is non-zero, so a new state
        // emitted sooner replaces it.
        pictureInPictureManager.emitState(
            PlaybackState.Stopped(
                MatchIdentifiers(
                    eventId,
                    competitionId
                )
            )
        )
    }

    override fun onStopped() {
        // onPictureInPictureModeChanged reads this flag to separate leaving picture-in-picture
        // while started from leaving it after onStopped.
        inBackground = true
        matchStreamingController.stopPlayback()
    }

    fun attachSurface(view: SurfaceView) {
        matchStreamingController.setSurfaceView(view)
        pictureInPictureManager.emitState(
            PlaybackState.Running(
                MatchIdentifiers(
                    eventId,
                    competitionId
                )
            )
        )
    }

    fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering picture-in-picture needs no action here; only leaving it is handled.
        if (!isInPictureInPictureMode) {
            if (!inBackground) {
                sendEffect(NavigationEvent.Close)
                // Below API 33 (TIRAMISU) the match details screen is requested explicitly after
                // closing; from 33 on, only Close is sent.
                if (buildWrapper.sdkVersion < Build.VERSION_CODES.TIRAMISU) {
                    sendEffect(
                        NavigationEvent.GoToMatchDetails(
                            eventId,
                            competitionId,
                            MatchPreloadedData(true, true)
                        )
                    )
                }
                // Publishes the current event id on the manager's position stream.
                pictureInPictureManager.seekTo(eventId)
            } else {
                sendEffect(NavigationEvent.Close)
            }
        }
    }
}
