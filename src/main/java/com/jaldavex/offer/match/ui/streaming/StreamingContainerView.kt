/*
 * Shows a match video stream (a regular or a Twitch player) next to a stream-and-bet panel and
 * keeps both in step with the view models behind them. Four view models and one shared bet slip
 * manager are built lazily from injected factories, so injection in init must finish before any of
 * them is touched. Each view model ties its onInit and cancelScope to this view's attach and
 * detach. onAttachedToWindow fetches the activity-scoped orientation view model, hands the view
 * models to the panel and subscribes to container states and effects, while
 * onWindowVisibilityChanged starts and stops their work. Opening the panel animates a constraint
 * change that puts the active player beside it, and closing it restores the base constraints.
 */
package com.jaldavex.offer.match.ui.streaming

import app.jalvedor.analytics.JalvedorAnalytics
import android.content.Context
import android.graphics.drawable.Drawable
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding2.StreamingBinding
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.architecture.diff.applyOnTagChange
import com.jaldavex.sdk.extension.fragmentActivity
import com.jaldavex.architecture.extensions.observeViewEffectsOnBaseView
import com.jaldavex.architecture.extensions.observeViewStatesOnView
import com.jaldavex.galsavex.domain.BetSlipManager
import com.jaldavex.galsavex.domain.BetSlipRepository
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.offer.match.data.api.MatchDataSource
import com.jaldavex.sdk.extension.hideKeyboard
import com.jaldavex.sdk.extension.setVisible
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.streaming.orientation.OrientationViewModel
import com.jaldavex.streaming.ui.StreamingAction
import com.jaldavex.streaming.ui.StreamingView
import com.jaldavex.streaming.ui.TwitchStreamingView
import com.jaldavex.streaming.ui.cancelDelayedAction
import com.jaldavex.streaming.ui.restartDelayedActionIf
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import events.EventManager
import app.factories2.SelectionMatchFilter
import app.injection.offerInjector
import io.reactivex.Observable
import javax.inject.Inject
import match.MatchNavigator
import res.R
import app.stakes.StreamAndBetToolbarEffect
import app.galsavex.submit.SubmitBetExceptionMapper

/**
 * Callers feed data through setup and setupMatchStreaming and drive playback through
 * pauseStreaming, startPlayback and stopPlayback, which go to whichever player
 * twitchStreamingActive selects.
 */
class StreamingContainerView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The two-argument inflate attaches the inflated views to this layout, so the constraint sets
    // below can address them by id and apply to this view.
    private val binding = StreamingBinding.inflate(LayoutInflater.from(context), this)

    // Every lateinit field below is filled by offerInjector in init and must not be read before
    // that; in edit mode they stay unset.
    @Inject
    lateinit var pollingProvider: PollerFactory

    @Inject
    lateinit var analyticsManager: JalvedorAnalytics

    @Inject
    lateinit var missionEligibilityManager: MissionEligibilityManager

    @Inject
    lateinit var balanceManager: BalanceManager

    @Inject
    lateinit var betsSettingsManager: ZalriTixRepository

    @Inject
    lateinit var betSlipApiClient: BetSlipRepository

    @Inject
    lateinit var localDataSource: ObjectDataStore

    @Inject
    lateinit var placementManager: SelectionMatchFilter

    @Inject
    lateinit var placeBetApiErrorChecker: SubmitBetExceptionMapper

    @Inject
    lateinit var marketViewModelFactory: StreamingHotBetsViewModel.Factory

    @Inject
    lateinit var betSlipViewModelFactory: StreamingJalveDorViewModel.StreamingJalveDorViewModelFactory

    @Inject
    lateinit var eventManager: EventManager

    @Inject
    lateinit var toolbarViewModelFactory: StreamAndBetToolbarViewModel.Factory

    @Inject
    lateinit var streamingContainerViewModelFactory:
        StreamingContainerViewModel.StreamingContainerViewModelFactory

    @Inject
    lateinit var activityViewModelFactory: OrientationViewModel.OrientationViewModelFactory

    @Inject
    lateinit var matchNavigator: MatchNavigator

    // Set while attached and cleared on detach; resumeViewModels dereferences it with !!, so it
    // must be set whenever the window turns visible.
    private var orientationViewModel: OrientationViewModel? = null

    // One manager instance is shared by marketViewModel and betSlipViewModel, so both act on
    // the same slip.
    private val lightBetSlipManager: BetSlipManager by lazy {
        BetSlipManager(
            pollingProvider = pollingProvider,
            analyticsManager = analyticsManager,
            missionEligibilityManager = missionEligibilityManager,
            balanceManager = balanceManager,
            betsSettingsManager = betsSettingsManager,
            betSlipApiClient = betSlipApiClient,
            localDataSource = localDataSource,
            placementManager = placementManager,
            placeBetApiErrorChecker = placeBetApiErrorChecker,
        )
    }

    // First access also creates lightBetSlipManager and streamingContainerViewModel, which in
    // turn creates toolbarViewModel, so all lateinit fields must be injected beforehand.
    private val marketViewModel: StreamingHotBetsViewModel by lazy {
        // The factory arguments are evaluated first, so this access builds lightBetSlipManager and
        // streamingContainerViewModel, with its attach listener, before the market model's own
        // listener is added.
        val viewModel = marketViewModelFactory.create(
            lightBetSlipManager = lightBetSlipManager,
            streamingContainerViewModel = streamingContainerViewModel,
        )
        // The listener is added once, on first access, and is never removed, so onInit runs on
        // every later attach and cancelScope on every detach.
        viewModel.apply {
            this@StreamingContainerView.addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        onInit()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelScope()
                    }
                },
            )
        }
    }
    // Gets the same streamingContainerViewModel and lightBetSlipManager as marketViewModel, passed
    // positionally in that order.
    private val betSlipViewModel: StreamingJalveDorViewModel by lazy {
        val viewModel = betSlipViewModelFactory
            .create(
                streamingContainerViewModel,
                lightBetSlipManager,
            )
        viewModel.apply {
            this@StreamingContainerView.addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        onInit()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelScope()
                    }
                },
            )
        }
    }
    // Depends only on eventManager; streamingContainerViewModel is handed this instance, so its
    // listener is always registered ahead of the container's.
    private val toolbarViewModel: StreamAndBetToolbarViewModel by lazy {
        val viewModel =
            toolbarViewModelFactory
                .create(eventManager = eventManager)
        viewModel.apply {
            this@StreamingContainerView.addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        onInit()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelScope()
                    }
                },
            )
        }
    }
    // First access forces toolbarViewModel, so on each attach the toolbar model's onInit runs
    // before this one's.
    private val streamingContainerViewModel: StreamingContainerViewModel by lazy {
        val viewModel = streamingContainerViewModelFactory
            .create(
                eventManager,
                toolbarViewModel,
            )
        viewModel.apply {
            this@StreamingContainerView.addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        onInit()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        cancelScope()
                    }
                },
            )
        }
    }

    // Kotlin runs initialisers and init blocks in declaration order, so this runs after binding is
    // inflated and before foregroundDrawable and resetTimerAction exist; none of the lazy
    // properties is evaluated here.
    init {
        if (!isInEditMode) {
            offerInjector.injectStreamingContainer(this)
        }
    }

    // One instance serves as the foreground of the divider and of the active player while the
    // panel is open; resetLayout clears it from all three.
    private val foregroundDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.streaming_foreground)
    // Closes the panel when the auto-hide delay ends; it is only scheduled and cancelled through
    // restartDelayedActionIf and cancelDelayedAction.
    private var resetTimerAction = Runnable {
        streamingContainerViewModel.hideStreamAndBet()
    }

    // Copied from each container view state: true routes later player calls to
    // twitchStreamingView, false to streamingView.
    private var twitchStreamingActive: Boolean = false

    // The players' raw event streams; setup casts the regular player's stream to StreamingAction
    // events for betSlipViewModel.
    val matchStreamingTwitchViewEventRelay: Observable<*>
        get() = binding.twitchStreamingView.eventRelay

    val matchStreamingViewEventRelay: Observable<*>
        get() = binding.streamingView.eventRelay

    // Runs on every attach, so the orientation listener added here removes itself on detach and a
    // fresh one is added each time.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once super has run during an attach, isAttachedToWindow is true; the throw covers calls
        // made outside that dispatch.
        if (!isAttachedToWindow) {
            throw IllegalStateException(
                "View should be attached to window before binding ViewModel.",
            )
        } else {
            // Any context that does not resolve to a FragmentActivity fails here, before any view
            // model is bound.
            val activity = context.fragmentActivity ?: throw IllegalStateException(
                "Activity should implement FragmentActivity",
            )
            // The orientation view model is shared with the hosting activity.
            val lazyViewModel = lazy {
                // Keyed by the activity, so every view in that activity shares one
                // OrientationViewModel; the factory is used only when none exists yet, and it
                // ignores key and SavedStateHandle.
                val viewModel = ViewModelProvider(
                    activity,
                    factory = object :
                        AbstractSavedStateViewModelFactory(activity, activity.intent.extras) {
                        override fun <T : ViewModel> create(
                            key: String,
                            modelClass: Class<T>,
                            handle: SavedStateHandle,
                        ): T {
                            // The cast is unchecked; get below only ever asks for
                            // OrientationViewModel.
                            return activityViewModelFactory.create() as T
                        }
                    },
                ).get(OrientationViewModel::class.java)
                    ?: throw IllegalStateException(
                        "The ViewModel cannot be provided: ${OrientationViewModel::class.java}",
                    )
                // Models of this base type observe the activity's lifecycle, not this view's.
                if (viewModel is ActivityBaseViewModel<*, *>) {
                    activity.lifecycle.addObserver(
                        viewModel,
                    )
                }
                viewModel
            }
            // LifecycleRegistry replays earlier events to a new observer, so once the activity is
            // created ON_CREATE arrives during this addObserver call, the lazy value is built
            // there and the observer removes itself; before creation it waits for the real event.
            activity.lifecycle.addObserver(
                object : LifecycleEventObserver {
                    override fun onStateChanged(
                        source: LifecycleOwner,
                        event: Lifecycle.Event,
                    ) {
                        if (event == Lifecycle.Event.ON_CREATE) {
                            lazyViewModel.value
                            activity.lifecycle.removeObserver(this)
                        }
                    }
                },
            )
            // Returns the instance the observer already produced, or builds it now if ON_CREATE
            // has not been delivered.
            orientationViewModel = lazyViewModel.value as OrientationViewModel
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        orientationViewModel = lazyViewModel.value as OrientationViewModel
                    }

                    // Clearing the field here means a VISIBLE report after detach would hit the !!
                    // in resumeViewModels.
                    override fun onViewDetachedFromWindow(v: View) {
                        orientationViewModel = null
                        removeOnAttachStateChangeListener(this)
                    }
                },
            )
            // GoBack is the only toolbar effect; it opens popular bets for the hosting activity.
            toolbarViewModel.observeViewEffectsOnBaseView(this) { effect ->
                when (effect) {
                    StreamAndBetToolbarEffect.GoBack -> matchNavigator.openPopularBets(context.fragmentActivity)
                }
            }
            // Forces all four view models in argument order, registering their attach listeners
            // unless setup already did.
            binding.streamAndBetContainer.setViewModels(
                toolbarViewModel = toolbarViewModel,
                marketViewModel = marketViewModel,
                betSlipViewModel = betSlipViewModel,
                streamingContainerViewModel = streamingContainerViewModel,
            )
            // Each state also replaces the panel's restart callback, so that callback always uses
            // canTimerRestart from the latest state.
            observeViewStatesOnView(streamingContainerViewModel, this) { viewState ->
                setStreamingVisible(
                    viewState.streamAndBetVisible,
                    viewState.canTimerRestart,
                    viewState.displayStreamingControls,
                )
                binding.streamAndBetContainer.onRestartTimer = {
                    restartDelayedActionIf(resetTimerAction, viewState.canTimerRestart)
                }
                twitchStreamingActive = viewState.twitchStreamingViewVisible
                binding.streamingView.setVisible(viewState.streamingViewVisible)
                binding.twitchStreamingView.setVisible(viewState.twitchStreamingViewVisible)
            }
            // Initial hides the keyboard; each Setup effect passes the event id and stream
            // response to its own player only, leaving the other untouched.
            streamingContainerViewModel.observeViewEffectsOnBaseView(this) { viewState ->
                when (viewState) {
                    StreamingViewState.Initial -> this.hideKeyboard()
                    is StreamingViewState.SetupStreamingView -> binding.streamingView.updateStreamPosition(
                        viewState.eventId,
                        viewState.streamingResponse,
                    )
                    is StreamingViewState.SetupTwitchStreamingView -> binding.twitchStreamingView.updateStreamPosition(
                        viewState.eventId,
                        viewState.streamingResponse,
                    )
                }
            }
            // A tap is handled by the player first and then asks the container view model to
            // restart its timer.
            binding.streamingView.setOnClickListener {
                binding.streamingView.handleClick()
                streamingContainerViewModel.restartTimer()
            }
            binding.twitchStreamingView.onClickTwitch = {
                binding.twitchStreamingView.handleClick()
                streamingContainerViewModel.restartTimer()
            }
            // Lets the panel cancel a pending auto-hide; restarts come back through
            // onRestartTimer.
            binding.streamAndBetContainer.onStopTimer = {
                cancelDelayedAction(resetTimerAction)
            }
        }
    }

    // Cancelled before super so a pending panel hide cannot run after the view leaves the window.
    override fun onDetachedFromWindow() {
        cancelDelayedAction(resetTimerAction)
        super.onDetachedFromWindow()
    }

    // Besides window show and hide, the platform calls this after attach with the window's
    // visibility and with GONE before detach, so resume and pause also bracket each attachment.
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            resumeViewModels()
        } else {
            pauseViewModels()
        }
    }

    // If called before attach, this builds the view models and their attach listeners early; only
    // the regular player's relay reaches betSlipViewModel.
    fun setup(dataSource: MatchDataSource) {
        val container = binding.streamAndBetContainer
        marketViewModel.bind(dataSource)
        betSlipViewModel.setStreamingStatus(
            matchStreamingViewEventRelay as Observable<StreamingAction>,
        )
    }

    // The container view model later emits Setup effects that position the matching player for
    // this event.
    fun setupMatchStreaming(eventId: Long) {
        streamingContainerViewModel.observeStreaming(eventId)
    }

    // beginDelayedTransition records the current bounds before applyTo changes them, so children
    // move through ChangeBounds; with withAnimation false it keeps ChangeBounds' defaults, and
    // every caller here passes true for a 300 ms accelerate-decelerate move.
    private fun ConstraintSet.animateConstraints(withAnimation: Boolean) {
        val transition = ChangeBounds().also {
            if (withAnimation) {
                it.interpolator = AccelerateDecelerateInterpolator()
                it.duration = 300
            }
        }
        TransitionManager.beginDelayedTransition(this@StreamingContainerView, transition)
        applyTo(this@StreamingContainerView)
    }

    // Mirrors pauseViewModels step for step; the orientation feed needs orientationViewModel set
    // by onAttachedToWindow.
    private fun resumeViewModels() {
        streamingContainerViewModel.observeOrientation(orientationViewModel!!)
        toolbarViewModel.observeStreams()
        marketViewModel.start()
        betSlipViewModel.start()
    }

    // Stops ongoing work without discarding the view models; the next VISIBLE report restarts them
    // through resumeViewModels.
    private fun pauseViewModels() {
        streamingContainerViewModel.cancelScope()
        toolbarViewModel.clearSubscriptions()
        marketViewModel.stop()
        betSlipViewModel.stop()
    }

    // Starting from the base streaming_constraints, the active player's end is chained to the
    // panel's start and the panel's end to the parent's end, so player and panel sit side by side.
    private fun applyForeground() {
        binding.divider.foreground = foregroundDrawable
        if (twitchStreamingActive) {
            val constraintSet = ConstraintSet().apply {
                clone(context, R.layout.streaming_constraints)
                connect(R.id.twitch_streaming_view, ConstraintSet.END, R.id.stream_and_bet_container, ConstraintSet.START)
                connect(R.id.stream_and_bet_container, ConstraintSet.START, R.id.twitch_streaming_view, ConstraintSet.END)
                connect(R.id.stream_and_bet_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            constraintSet.animateConstraints(true)
            binding.twitchStreamingView.foreground = foregroundDrawable
        } else {
            val constraintSet = ConstraintSet().apply {
                clone(context, R.layout.streaming_constraints)
                connect(R.id.streaming_view, ConstraintSet.END, R.id.stream_and_bet_container, ConstraintSet.START)
                connect(R.id.stream_and_bet_container, ConstraintSet.START, R.id.streaming_view, ConstraintSet.END)
                connect(R.id.stream_and_bet_container, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            constraintSet.animateConstraints(true)
            binding.streamingView.foreground = foregroundDrawable
        }
    }

    // Inverse of applyForeground: closes the panel in the view model, animates back to the base
    // constraints and clears the foreground from both players and the divider whichever was
    // active.
    private fun resetLayout() {
        streamingContainerViewModel.hideStreamAndBet()
        val constraintSet = ConstraintSet().apply {
            clone(context, R.layout.streaming_constraints)
        }
        constraintSet.animateConstraints(true)
        binding.twitchStreamingView.foreground = null
        binding.divider.foreground = null
        binding.streamingView.foreground = null
    }

    // Button visibility is applied to the active player on every state, while opening and closing
    // sit inside applyOnTagChange, given isVisible under R.id.visibility_tag.
    private fun setStreamingVisible(
        isVisible: Boolean,
        shouldRestartTimer: Boolean,
        showButtons: Boolean,
    ) {
        applyOnTagChange(
            id = R.id.visibility_tag,
            value = isVisible,
        ) {
            // Opening restarts the auto-hide timer only when the state allows it before laying out
            // player and panel; closing cancels the timer first so it cannot fire mid-reset.
            if (isVisible) {
                restartDelayedActionIf(resetTimerAction, shouldRestartTimer)
                applyForeground()
            } else {
                cancelDelayedAction(resetTimerAction)
                resetLayout()
            }
        }
        if (twitchStreamingActive) {
            binding.twitchStreamingView.setButtonsVisibilityOnPlacement(showButtons)
        } else {
            binding.streamingView.setButtonsVisibilityOnPlacement(showButtons)
        }
    }

    // Closes the panel through the view model and asks the active player to schedule hiding its
    // controls.
    fun pauseStreaming() {
        streamingContainerViewModel.hideStreamAndBet()
        if (twitchStreamingActive) {
            binding.twitchStreamingView.scheduleControlsHide()
        } else {
            binding.streamingView.scheduleControlsHide()
        }
    }

    // Sent only to the player that twitchStreamingActive currently selects.
    fun startPlayback() {
        if (twitchStreamingActive) {
            binding.twitchStreamingView.startPlaying()
        } else {
            binding.streamingView.startPlaying()
        }
    }

    // The two players name their stop method differently, so each branch calls its own.
    fun stopPlayback() {
        if (twitchStreamingActive) {
            binding.twitchStreamingView.stopPlayback()
        } else {
            binding.streamingView.stopPlaying()
        }
    }
}
