/*
 * Custom view that hosts a stream in a web view, injects a view model factory while it is
 * constructed, and lazily builds a TwitchStreamingViewModel over that web view. Clicks on close,
 * mute and fullscreen go to the view model. Attaching starts rendering its view states and
 * configures the web view, while detaching clears the view model and destroys the web view. A
 * completed tap that reaches onInterceptTouchEvent shows the controls and calls onClickTwitch
 * without taking the gesture from child views.
 */
package com.jaldavex.streaming.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebChromeClient
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.tactics.buttons.ButtonConfig
import com.jaldavex.tactics.buttons.ButtonModel
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.IconButtonType
import databinding.TwitchViewBinding
import app.streaming.di.streamingInjector
import javax.inject.Inject

class TwitchStreamingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StreamingControlsView(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op; called on each ACTION_UP seen by onInterceptTouchEvent.
     */
    var onClickTwitch: () -> Unit = {}

    private val viewBinding: TwitchViewBinding =
        TwitchViewBinding.inflate(LayoutInflater.from(context), this)

    @Inject
    lateinit var twitchStreamingViewModelFactory: TwitchStreamingViewModel.Factory

    /**
     * The first read builds the view model, which needs the injected factory, absent in edit mode.
     */
    val eventRelay by lazy {
        twitchStreamingViewModel.events
    }

    override val viewModel: BaseStreamingPresenter by lazy {
        twitchStreamingViewModel
    }

    // The view model's lifecycle follows this view's attach/detach events.
    private val twitchStreamingViewModel: TwitchStreamingViewModel by lazy {
        // The factory receives the binding's web view.
        twitchStreamingViewModelFactory.create(viewBinding.twitchView).apply {
            this@TwitchStreamingView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    onInit()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    cancelScope()
                }
            })
        }
    }

    private fun View.onCloseClick() = twitchStreamingViewModel.onConfigurationChanged(this@TwitchStreamingView.context)

    private fun View.onMuteClick() = twitchStreamingViewModel.toggleMode()

    private fun View.onFullscreenClick() {
        twitchStreamingViewModel.onEnterFullscreen()
        this@TwitchStreamingView.restartDelayedAction(streamingControlsDisplayTimer)
    }

    //region Business
    override fun scheduleControlsHide() {
        // Each scheduled hide of the controls also calls the view model's onPause.
        super.scheduleControlsHide()
        twitchStreamingViewModel.onPause()
    }

    fun startPlaying() {
        twitchStreamingViewModel.startPlayback()
    }

    fun stopPlayback() {
        twitchStreamingViewModel.stopPlayback()
    }

    /**
     * JavaScript and DOM storage are enabled and media may autoplay without a user gesture; the
     * logging client reports load errors.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(viewBinding.twitchView) {
            webChromeClient = WebChromeClient()
            with(settings) {
                domStorageEnabled = true
                javaScriptEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }
            webViewClient = LoggingWebViewClient()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            observeViewStatesOnView(twitchStreamingViewModel, this) {
                viewBinding.apply {
                    streamingRefreshDescription.setVisible(it.showRefreshCta)
                    streamingRefreshButton.setVisible(it.showRefreshCta)
                    streamingFullscreen.setVisible(it.showFullscreenCta)
                    streamingProgressbar.setVisible(it.showProgress)
                    twitchView.setVisible(it.webViewVisible)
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
            // Runs on each attach, so the web view settings are applied again whenever the view is
            // re-attached.
            setupWebView()
        }
    }

    override fun onDetachedFromWindow() {
        if (!isInEditMode) {
            twitchStreamingViewModel.onCleared()
        }
        // The web view is destroyed on every detach, in edit mode as well, after the view model is
        // cleared.
        viewBinding.twitchView.destroy()
        super.onDetachedFromWindow()
    }

    private fun init() {
        if (!isInEditMode) {
            streamingInjector.injectTwitchStreamingView(this)
            with(viewBinding) {
                streamingClose.setOnClickListener { it.onCloseClick() }
                streamingMute.setOnClickListener { it.onMuteClick() }
                streamingFullscreen.setOnClickListener { it.onFullscreenClick() }
            }
        }
    }

    /**
     * Runs after viewBinding is initialized, because initializers execute in declaration order.
     */
    init {
        init()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Reacting only to ACTION_UP means a tap gives one onClickTwitch call rather than one per
        // move event.
        if (ev?.action == MotionEvent.ACTION_UP) {
            twitchStreamingViewModel.setControlsVisible(true)
            onClickTwitch()
        }
        // Returning false on every path means the touch is never intercepted, so the web view and
        // buttons still receive the whole gesture.
        return false
    }
    //endregion
}
