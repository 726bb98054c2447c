/*
 * Drives a web view that plays a stream. It asks a fetcher for streaming data at a position, keeps
 * the returned web URL, and loads that URL when playback starts or a blank page when it stops. UI
 * state changes go through the base presenter's updateState: the model starts in the overlay state
 * and then switches between CTA-visible and CTA-hidden states that carry the current mute
 * drawable. Each fetch subscription is added to the shared disposables. startPlayback loads
 * whatever URL the last successful fetch stored, so it should follow one.
 */
package com.jaldavex.streaming.ui

import android.webkit.WebView
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.api.StreamingResult
import error.ApiError
import app.errors2.reportThrowable

class TwitchStreamingViewModel(
    private val streamingManager: StreamingFetcher,
    streamingMuteManager: StreamingMuteManager,
    private val webView: WebView,
) : BaseStreamingPresenter(streamingMuteManager) {

    /**
     * Stays empty until a success result with a non-empty twitchUrl arrives. Later results never
     * clear it.
     */
    private var url: String = ""

    /**
     * True between startPlayback and stopPlayback. onCleared reads it to decide whether the web
     * view needs blanking.
     */
    private var pageLoaded = false

    fun startPlayback() {
        pageLoaded = true
        webView.loadUrl(url)
    }

    fun stopPlayback() {
        pageLoaded = false
        // Loading a blank page replaces the stream page in the same web view.
        webView.loadUrl("about:blank")
    }

    /**
     * Controls show in fullscreen, as MatchStreamingPresenter does.
     */
    private fun shouldDisplayControls() = fullscreen

    /**
     * Both branches copy a preset state and overwrite only muteDrawableRes with controlsState, so
     * the mute icon is kept when switching between visible and hidden CTAs.
     */
    override fun updateControls() {
        if (shouldDisplayControls()) {
            updateState {
                val state = StreamingUiStates.getCtaVisibleState().copy(muteDrawableRes = controlsState)
                return@updateState state
            }
        } else {
            updateState {
                val tmp = StreamingUiStates.getCtaHiddenState().copy(muteDrawableRes = controlsState)
                return@updateState tmp
            }
        }
    }

    override fun setControlsState(state: Int) {
        // After the base call, the state is rebuilt with the same visible-or-hidden choice that
        // updateControls makes.
        super.setControlsState(state)
        if (shouldDisplayControls()) {
            updateState {
                val tmpState = StreamingUiStates.getCtaVisibleState().copy(muteDrawableRes = controlsState)
                return@updateState tmpState
            }
        } else {
            updateState {
                val tmp = StreamingUiStates.getCtaHiddenState().copy(muteDrawableRes = controlsState)
                return@updateState tmp
            }
        }
    }

    override fun onCleared() {
        // This guard means a model that never started playback does not load a blank page on
        // teardown.
        if (pageLoaded) {
            stopPlayback()
        }
        super.onCleared()
    }

    override fun onPause() {
        super.onPause()
        // Pausing always hides the CTAs, whether or not the view is fullscreen, but keeps the mute
        // drawable.
        updateState {
            val state = StreamingUiStates.getCtaHiddenState().copy(muteDrawableRes = controlsState)
            return@updateState state
        }
    }

    override fun onStreamUpdate(position: Long, streamingResponse: StreamingResult) {
        // The position is stored before the fetch, whatever its outcome.
        lastPosition = position

        // The fetch always asks for the Match tab. The streamingResponse argument is not read
        // here.
        streamingManager.getStreaming(position, StreamingTab.Match)
            .subscribe(
                {
                    when (it) {
                        is StreamingResult.Success -> {
                            // A null or empty URL leaves the stored URL and the UI state
                            // untouched, even when auto-play is set.
                            if (!it.twitchUrl.isNullOrEmpty()) {
                                this.url = it.twitchUrl
                                // Auto-play emits a back action and refreshes the controls. It
                                // does not call startPlayback itself.
                                if (it.shouldAutoPlay) {
                                    eventRelay.accept(StreamingAction.BackAction.INSTANCE)
                                    updateControls()
                                }
                            }
                        }
                        is StreamingResult.Failure -> {
                            // Only the not-eligible error also emits a retry action. Every failure
                            // switches to the muted alt state.
                            if (it.error == ApiError.USER_NOT_ELIGIBLE) {
                                eventRelay.accept(StreamingAction.RetryAction.INSTANCE)
                            }
                            updateState {
                                val state = StreamingUiStates.getMutedAltState()
                                return@updateState state
                            }
                        }
                    }
                },
                { error ->
                    error.reportThrowable()
                }
            )
            .addTo(disposables)
    }

    interface Factory {

        fun create(webView: WebView): TwitchStreamingViewModel
    }

    /**
     * Ignores the incoming state and always returns the overlay state.
     */
    private object InitialStateUpdater : (StreamingViewState) -> StreamingViewState {
        override fun invoke(state: StreamingViewState): StreamingViewState {
            return StreamingUiStates.getOverlayState()
        }
    }

    init {
        // Runs once at construction and replaces whatever state the base held with the overlay
        // state.
        updateState(InitialStateUpdater)
    }
}
