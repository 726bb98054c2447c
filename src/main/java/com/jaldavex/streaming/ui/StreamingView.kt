/*
 * Custom view that inflates the streaming layout, injects a presenter factory while it is
 * constructed, and lazily builds a MatchStreamingPresenter over the layout's surface view. Button
 * clicks and touches are forwarded to the presenter. Attaching to a window starts rendering the
 * presenter's view states onto the layout's buttons, progress bar and surface, and detaching calls
 * onCleared on it. Visibility changes pause playback and resume it only while
 * shouldResumeOnVisible is set by startPlaying.
 */
package com.jaldavex.streaming.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import databinding.StreamingViewBinding
import app.streaming.di.streamingInjector
import javax.inject.Inject

class StreamingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StreamingControlsView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var viewModelFactory: MatchStreamingPresenter.PresenterFactory

    private var shouldResumeOnVisible = false

    private val viewBinding: StreamingViewBinding =
        StreamingViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Reading this, or viewModel, builds the presenter on first access, which needs
     * viewModelFactory and so only works after injection, skipped in edit mode.
     */
    val eventRelay by lazy {
        streamingViewModel.events
    }

    /**
     * Same instance as streamingViewModel, typed for the base class.
     */
    override val viewModel: BaseStreamingPresenter by lazy {
        streamingViewModel
    }

    // The presenter's lifecycle follows this view's attach/detach events.
    private val streamingViewModel: MatchStreamingPresenter by lazy {
        // The factory receives the surface view from this view's own binding, tying the presenter
        // to that surface.
        viewModelFactory.createPresenter(viewBinding.streamingSurfaceView).apply {
            this@StreamingView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelScope()
                }
            })
        }
    }

    private fun View.onRefreshClick() = streamingViewModel.restartPlayback()

    private fun View.onCloseClick() = streamingViewModel.onConfigurationChanged(this@StreamingView.context)

    private fun View.onFullscreenClick() {
        streamingViewModel.onEnterFullscreen()
        this@StreamingView.restartDelayedAction(streamingControlsDisplayTimer)
    }

    private fun View.onPictureInPictureClick() {
        streamingViewModel.onFullscreenClick()
    }

    private fun View.onMuteClick() = streamingViewModel.toggleMode()

    //region Business
    override fun scheduleControlsHide() {
        // Every time the base class schedules hiding the controls, the presenter's onPause runs as
        // well.
        super.scheduleControlsHide()
        streamingViewModel.onPause()
    }

    /**
     * Leaves shouldResumeOnVisible unchanged, so becoming visible again restarts playback if
     * startPlaying had been called.
     */
    fun pausePlayback() {
        streamingViewModel.pausePlayback()
    }

    fun startPlaying() {
        streamingViewModel.playStream()
        // Only startPlaying sets this flag and only stopPlaying clears it.
        shouldResumeOnVisible = true
    }

    fun stopPlaying() {
        streamingViewModel.stopPlayback()
        shouldResumeOnVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // Each emitted state sets every control's visibility and rebuilds the mute button
            // model so its icon follows muteDrawableRes.
            observeViewStatesOnView(streamingViewModel, this) {
                viewBinding.apply {
                    streamingRefreshDescription.setVisible(it.showRefreshCta)
                    streamingRefreshButton.setVisible(it.showRefreshCta)
                    streamingFullscreen.setVisible(it.showFullscreenCta)
                    streamingPictureinpicture.setVisible(it.showPipCta)
                    streamingProgressbar.setVisible(it.showProgress)
                    streamingSurfaceView.setVisible(it.surfaceViewVisible)
                    streamingClose.setVisible(it.showCloseCta)
                    streamingMute.setVisible(it.showVolume)
                    streamingMute.setViewState(
                        ButtonModel(ButtonConfig(
                            icon = it.muteDrawableRes,
                            type = IconButtonType.GHOST_PRIMARY_ALT,
                            size = ButtonSize2.SMALL
                        ))
                    )
                }
            }
            streamingViewModel.bindObservers()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            // Skipped in edit mode, where no factory is injected to build the presenter.
            streamingViewModel.onCleared()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Any touch first asks the presenter to show the controls; the base class still decides
     * whether the event is consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        streamingViewModel.setControlsVisible(true)
        return super.onTouchEvent(event)
    }

    private fun init() {
        if (!isInEditMode) {
            streamingInjector.injectStreamingView(this)
            with(viewBinding) {
                streamingRefreshButton.setOnClickListener { it.onRefreshClick() }
                streamingClose.setOnClickListener { it.onCloseClick() }
                streamingFullscreen.setOnClickListener { it.onFullscreenClick() }
                streamingPictureinpicture.setOnClickListener { it.onPictureInPictureClick() }
                streamingMute.setOnClickListener { it.onMuteClick() }
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // This also runs when an ancestor's visibility changes. Example: startPlaying sets the
        // flag, hiding pauses while the flag stays true, and showing again calls startPlaying;
        // after stopPlaying, showing does nothing.
        if (visibility in arrayOf(View.GONE, View.INVISIBLE)) {
            pausePlayback()
        } else {
            if (shouldResumeOnVisible) startPlaying()
        }
    }

    /**
     * Kotlin runs initializers in declaration order, and this block comes after viewBinding, so
     * the binding exists when init() attaches the click listeners.
     */
    init {
        init()
    }
    //endregion
}
