/*
 * Base layout for streaming controls that hide themselves after a delay. A runnable asks the
 * presenter to hide the controls. Attaching posts it, a tap shows the controls and restarts it,
 * and detaching cancels it. Stream position updates and bet placement are passed straight to the
 * presenter.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaldavex.streaming.api.StreamingResult

abstract class StreamingControlsView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lambda reads viewModel only when it runs, so a subclass may initialize its viewModel
     * after this initializer.
     */
    protected var streamingControlsDisplayTimer = Runnable { viewModel.setControlsVisible(false) }

    protected abstract val viewModel: BaseStreamingPresenter

    open fun scheduleControlsHide() {
        restartDelayedAction(streamingControlsDisplayTimer)
    }

    fun resetControlsTimer() {
        restartDelayedAction(streamingControlsDisplayTimer)
    }

    /**
     * A tap on the stream: the controls show and their hide countdown starts again.
     */
    fun handleClick() {
        viewModel.setControlsVisible(true)
        resetControlsTimer()
    }

    fun updateStreamPosition(position: Long, streamingResponse: StreamingResult) {
        viewModel.onStreamUpdate(position, streamingResponse)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayedAction(streamingControlsDisplayTimer)
    }

    override fun onDetachedFromWindow() {
        cancelDelayedAction(streamingControlsDisplayTimer)
        super.onDetachedFromWindow()
    }

    fun setButtonsVisibilityOnPlacement(placingBet: Boolean) {
        viewModel.setPlacingBet(placingBet)
    }
}
