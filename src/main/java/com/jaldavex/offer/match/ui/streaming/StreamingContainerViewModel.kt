/*
 * Drives the match streaming container: it picks a Twitch view or a standard streaming view from
 * the fetched result, and shows the stream-and-bet panel only in fullscreen with the feature flag
 * on. Orientation arrives through a coroutine held in job, and streaming through an Rx
 * subscription held in disposables. cancelScope stops both. Bet-flow callers forward recap steps
 * through the event manager.
 */
package com.jaldavex.offer.match.ui.streaming

import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.galsavex.feature.recap.BetSlipRecapViewState
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.StreamingFetcher
import com.jaldavex.streaming.api.StreamingResult
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.streaming.ui.StreamingTab
import app.events.domain.RecapState
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.errors2.reportThrowable
import events.EventManager

class StreamingContainerViewModel(
    private val featureFlipManager: FeatureFlipManager,
    private val streamAndBetEventManager: EventManager,
    private val toolbarViewModel: StreamAndBetToolbarViewModel,
    private val streamingManager: StreamingFetcher
) : BaseStateHolder<StreamingContainerViewState>(StreamingContainerViewState()) {

    /**
     * Holds the single orientation collector, which is replaced on each observeOrientation call so
     * two collectors never write isFullscreen.
     */
    private var job: Job? = null
    /**
     * Only the orientation collector writes this, so until observeOrientation runs it stays false
     * and onInit changes no state.
     */
    private var isFullscreen: Boolean = false
    private val disposables = CompositeDisposable()

    /**
     * Toolbar visibility is the inverse of the flag, while the flag itself is stored as
     * displayStreamingControls, which onInit negates to choose panel visibility.
     */
    fun setPlacingBet(isPlacingBet: Boolean) {
        toolbarViewModel.setVisibility(!isPlacingBet)
        updateState { it.copy(displayStreamingControls = isPlacingBet) }
    }

    private fun setStreamAndBetVisible(isVisible: Boolean) {
        updateState { it.copy(streamAndBetVisible = isVisible) }
    }

    /**
     * Set here and cleared by onInit when it shows the panel in fullscreen.
     */
    fun restartTimer() {
        updateState {
            it.copy(canTimerRestart = true)
        }
    }

    fun hideStreamAndBet() {
        updateState { it.copy(streamAndBetVisible = false) }
    }

    fun sendMarkets() {
        streamAndBetEventManager.sendEvent(RecapState.Markets)
    }

    fun sendBettingRecap(betSlipRecapViewState: BetSlipRecapViewState) =
        streamAndBetEventManager.sendEvent(RecapState.BettingRecap(betSlipRecapViewState))

    fun sendBetSlip() =
        streamAndBetEventManager.sendEvent(RecapState.BetSlip)

    override fun onInit() {
        sendEffect(StreamingViewState.Initial)

        // Both conditions must hold. For example, fullscreen with the flag off leaves state
        // untouched, and fullscreen with displayStreamingControls true hides the panel.
        if (isFullscreen && featureFlipManager.streamAndHotBetsEnabled.isEnabled()) {
            updateState { it.copy(streamAndBetVisible = !it.displayStreamingControls, canTimerRestart = false) }
        }
    }

    override fun cancelScope() {
        // clear disposes current subscriptions but keeps the container usable, so observeStreaming
        // can subscribe again afterwards.
        disposables.clear()
        job?.cancel()
    }

    fun observeOrientation(orientationViewModel: OrientationViewModel) {
        // Cancelling first leaves at most one collector per view model.
        job?.cancel()
        job = scope.launch {
            orientationViewModel
                .viewStateFlow
                .map { it.isFullscreen }
                .collect {
                    isFullscreen = it
                    // Leaving fullscreen hides the panel at once. Entering waits 300 ms, then
                    // shows the panel only if the feature flag is on.
                    if (!isFullscreen) {
                        setStreamAndBetVisible(false)
                    } else {
                        delay(FULLSCREEN_LAYOUT_CHANGE_TRANSITION_DELAY)
                        setStreamAndBetVisible(isVisible = featureFlipManager.streamAndHotBetsEnabled.isEnabled())
                    }
                }
        }
    }

    fun observeStreaming(eventId: Long?) {
        // A null id means there is no event to stream, so nothing is fetched.
        if (eventId == null) return

        // Each call adds its own subscription to disposables, and these end only through
        // cancelScope.
        streamingManager.getStreaming(eventId, StreamingTab.Match).subscribe({ streamingResult ->
            if (streamingResult is StreamingResult.Success) {
                // A null or empty Twitch URL counts as absent and falls back to the standard view.
                if (streamingResult.twitchUrl?.isNotEmpty() == true) {
                    updateState { it.copy(twitchStreamingViewVisible = true, streamingViewVisible = false) }
                    sendEffect(StreamingViewState.SetupTwitchStreamingView(eventId, streamingResult))
                } else {
                    updateState { it.copy(twitchStreamingViewVisible = false, streamingViewVisible = true) }
                    sendEffect(StreamingViewState.SetupStreamingView(eventId, streamingResult))
                }
            } else if (streamingResult is StreamingResult.Failure)
                sendEffect(StreamingViewState.SetupStreamingView(eventId, streamingResult))
        }, {
            // Fetch errors are handed to reportThrowable and never reach the view state.
            it.reportThrowable()
        }).addTo(disposables)
    }

    /**
     * Takes only the per-screen event manager and toolbar; the implementing factory supplies the
     * flag manager and fetcher.
     */
    interface StreamingContainerViewModelFactory {
        fun create(
            eventManager: EventManager,
            toolbarViewModel: StreamAndBetToolbarViewModel
        ): StreamingContainerViewModel
    }

    companion object {
        /**
         * In milliseconds, as passed to delay, so the panel appears after the fullscreen layout
         * change.
         */
        private const val FULLSCREEN_LAYOUT_CHANGE_TRANSITION_DELAY = 300L
    }
}
