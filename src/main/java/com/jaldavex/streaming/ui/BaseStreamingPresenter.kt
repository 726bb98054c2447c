/*
 * Holds the streaming view state and turns user and lifecycle input into state updates and
 * StreamingAction events, which outside code reads through events. Subclasses supply
 * updateControls and onStreamUpdate, and the base calls updateControls on each assignment to
 * fullscreen, so a fullscreen change always redraws the subclass preset. The mute icon lives in
 * controlsState, which is seeded from the mute manager. Reducers passed to updateState build the
 * next view state from the current one. Subclass subscriptions go into disposables, which
 * onCleared empties.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.CallSuper
import androidx.annotation.DrawableRes
import com.jaldavex.architecture.BaseStateHolder
import com.jaldavex.streaming.api.StreamingResult
import com.jakewharton.rxrelay2.PublishRelay
import config.ResourceIds
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

/**
 * Shared presenter logic. Both the initial state and the reset state are the loading preset.
 */
abstract class BaseStreamingPresenter(
    private val streamingMuteManager: StreamingMuteManager
) : BaseStateHolder<StreamingViewState>(StreamingUiStates.getLoadingState()) {

    var lastPosition: Long? = null

    /**
     * Every assignment calls updateControls, even one that repeats the current value. The false
     * initializer skips the setter, so construction triggers no redraw.
     */
    protected var fullscreen = false
        set(value) {
            field = value
            updateControls()
        }

    protected val eventRelay: PublishRelay<StreamingAction> = PublishRelay.create()

    val events: Observable<StreamingAction> = eventRelay

    /**
     * Seeded once from the mute manager's flag. After that, only setControlsState changes it.
     */
    protected var controlsState = if (streamingMuteManager.muted) ResourceIds.ic_muted else ResourceIds.ic_unmuted
        private set

    protected val disposables = CompositeDisposable()

    /**
     * Reads the manager's current mute flag. If muted, it emits ToggleMute(false) and shows the
     * unmuted icon; otherwise it emits ToggleMute(true) and shows the muted icon.
     */
    fun toggleMode() {
        if (streamingMuteManager.muted) {
            exitFullscreen()
        } else {
            enterFullscreen()
        }
    }

    private fun exitFullscreen() {
        eventRelay.accept(StreamingAction.ToggleMute(false))
        setControlsState(ResourceIds.ic_unmuted)
    }

    private fun enterFullscreen() {
        eventRelay.accept(StreamingAction.ToggleMute(true))
        setControlsState(ResourceIds.ic_muted)
    }

    fun onConfigurationChanged(context: Context) {
        when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> eventRelay.accept(StreamingAction.ExpandAction.INSTANCE)
            // Landscape also clears fullscreen, which redraws the controls through the setter.
            // Orientation values other than portrait and landscape emit nothing.
            Configuration.ORIENTATION_LANDSCAPE -> {
                eventRelay.accept(StreamingAction.CloseAction.INSTANCE)
                fullscreen = false
            }
        }
    }

    @CallSuper
    open fun onCleared() {
        lastPosition = null
        disposables.clear()
    }

    fun onEnterFullscreen() {
        fullscreen = true
        eventRelay.accept(StreamingAction.ReloadAction.INSTANCE)
    }

    @CallSuper
    open fun onPause() {
        fullscreen = false
    }

    fun setPlacingBet(placingBet: Boolean) {
        updateState(PlacingBetAction(placingBet))
    }

    private class PlacingBetAction(
        private val isPlacingBet: Boolean
    ) : (StreamingViewState) -> StreamingViewState {

        /**
         * While the refresh CTA shows, the state is returned as is. Otherwise placing a bet hides
         * the close and volume controls: isPlacingBet true gives showCloseCta false and showVolume
         * false.
         */
        override fun invoke(current: StreamingViewState): StreamingViewState =
            if (!current.showRefreshCta)
                current.copy(
                    showCloseCta = !isPlacingBet,
                    showVolume = !isPlacingBet
                ) else current
    }

    open fun setControlsVisible(visible: Boolean) {
        updateState {
            // When fullscreen is set or the refresh CTA is visible, the state is returned
            // unchanged and no ToggleAllCta event is emitted.
            if (!fullscreen && !it.showRefreshCta)
                it.copy(
                    showFullscreenCta = visible,
                    showCloseCta = visible,
                    showVolume = visible
                ).also {
                    eventRelay.accept(StreamingAction.ToggleAllCta(visible))
                }
            else it
        }
    }

    abstract fun updateControls()

    abstract fun onStreamUpdate(position: Long, streamingResponse: StreamingResult)

    @CallSuper
    open fun setControlsState(@DrawableRes i: Int) {
        controlsState = i
    }
}
