/*
 * Drives the header of a match page by holding a content mode in a relay and deriving the header's
 * visibility flags from it. Match data reaches the header only after setMatchUpdates has stored a
 * MatchDataSource and onResumed subscribes to it. The first emission records analytics, picks the
 * starting mode and may send onboarding or animated-scoreboard effects. Every emission rebuilds
 * the scoreboard, banner, goal-scorer and button states. Header button clicks, animated-scoreboard
 * states, streaming actions, picture-in-picture positions and segment selections come in through
 * the init block, the bind methods and onSegmentSelected. Each of them either moves the mode and
 * refreshes the view state, or sends a one-off effect such as opening a widget or asking the user
 * to log in.
 */
package com.jaldavex.offer.match.ui

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.scoreboardwidget.ui.animatedscoreboard.AnimatedScoreboardState
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.match.ui.card.ScoreboardBannerViewStateMapper
import com.jaldavex.match.ui.header.MatchPageHeaderButtonClick
import com.jaldavex.match.ui.header.MatchPageHeaderButtonsMapper
import com.jaldavex.match.ui.header.MatchPageHeaderButtonsViewState
import com.jaldavex.match.ui.header.MatchPageHeaderGoalScorerViewState
import com.jaldavex.match.ui.header.ScoreboardHeaderMapper
import com.jaldavex.match.ui.header.hasAnyButtonEnabled
import com.jaldavex.offer.match.data.api.MatchDataSource
import com.jaldavex.offer.match.ui.converter.ArenaInfoConverter
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.domain.match.MatchPreloadedData
import com.jaldavex.sdk.extension.doOnFirst
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.streaming.pip.MatchIdentifiers
import com.jaldavex.streaming.pip.PictureInPictureManager
import com.jaldavex.streaming.ui.StreamingAction
import com.jaldavex.streaming.ui.StreamingMuteManager
import com.jakewharton.rxrelay2.BehaviorRelay
import commonui.LoadingTarget
import commonui.StringResources
import config.AnalyticsScreen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import app.lineups.LineupsWidgetConfiguration
import analytics5.MatchPageDisplayedEvent
import analytics5.MatchSection
import match.header.MatchHeaderDomain
import app.parse.MatchStatus
import perform.PlayersWidgetConfiguration
import app.ranking.HeadToHeadWidgetConfiguration
import app.ranking.LiveStatsWidgetConfiguration
import app.ranking.NbaPlayersStatsWidgetConfiguration
import app.ranking.RankingMatchWidgetConfiguration
import regulation6.TelroTra
import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardViewStateMapper
import period.type.ScoreboardStyle
import period.type.TextResourceIds
import period.type.TimerSize
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState
import scoreboardformat.ScoreFormatter
import valriren.FetchUseCase
import app.message.transientmessage.TransientAppMessage
import viewmodel.AssistedViewModelFactory
import app.theme.WidgetConfiguration

/**
 * Reads eventId and preloadedData from the SavedStateHandle under the keys that createArguments
 * writes. Most view-state updates end in applyStreamingState, so the visibility flags stay
 * consistent with the current mode. The closed-match card in applyHeaderCard is the exception and
 * leaves those flags as they were.
 */
class MatchHeaderViewModel
/**
 * Only the SavedStateHandle is assisted; every other dependency is injected, and
 * MatchHeaderCallbacks is the factory that passes the handle in.
 */
@AssistedInject
constructor(
    @ApplicationContext private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val backToTopManager: BackToTopManager,
    private val streamingMuteManager: StreamingMuteManager,
    private val pictureInPictureManager: PictureInPictureManager,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardActionViewStateConverter: ScoreboardActionMapper,
    private val matchPageHeaderGoalScorerViewStateConverter: ScoreboardHeaderMapper,
    private val isUserLoggedFunction: () -> Boolean,
    @Assisted savedStateHandle: SavedStateHandle,
    private val scoreboardBannerViewStateConverter: ScoreboardBannerViewStateMapper,
    private val matchHeaderButtonsViewStateConverter: MatchPageHeaderButtonsMapper,
    private val featureFlipManager: FeatureFlipManager,
    private val ufcCenterWidgetConfigurationConverter: ArenaInfoConverter,
    private val shouldDisplaySuperSubOnboardingUseCase: FetchUseCase,
    private val telroTra: TelroTra
) : FragmentBaseViewModel<MatchHeaderViewState, MatchHeaderEvent>(
    appContext,
    MatchHeaderViewState()
) {

    // INIT lasts until initMode sees the first match data or a picture-in-picture position for
    // this event arrives. STREAMING, STREAMING_FAILURE and ANIMATED all use the streaming
    // container. ANIMATED also launches the animated scoreboard. SCOREBOARD shows the banner and,
    // when any button is enabled, the header buttons.
    private enum class ContentMode {
        STREAMING,
        ANIMATED,
        SCOREBOARD,
        INIT,
        STREAMING_FAILURE
    }

    // Assisted factory through which the ViewModel is created with its SavedStateHandle.
    @AssistedFactory
    interface MatchHeaderCallbacks : AssistedViewModelFactory<MatchHeaderViewModel>

    // Stays null until setMatchUpdates runs; while it is null, onResumed subscribes to no match
    // data at all.
    private var liveMatchRepository: MatchDataSource? = null
    // Latest emitted header data, or null before the first emission. While it is null, every click
    // handler that reads it sends nothing, and onPipRequested falls back to a competition id of
    // -1.
    private var matchHeaderDomain: MatchHeaderDomain? = null

    // Lets the super-sub onboarding effect go out at most once between calls to onCreated, which
    // resets it.
    private var hasAutoOpenedPlayers = false

    // May be absent. In that case isPreloadedLive starts false and initMode never starts in
    // STREAMING.
    private val preloadedData: MatchPreloadedData? = savedStateHandle.get<MatchPreloadedData>("preloadedData")
    // Starts from the preloaded live flag and is overwritten by every match emission from its
    // match status. It selects the analytics screens, whether the light scoreboard is built, and
    // live stats versus head-to-head statistics.
    private var isPreloadedLive: Boolean = preloadedData?.isLive.isTrue()
    // Read as Number and converted, so either an Int or a Long argument works. The !! makes
    // construction fail when the argument is missing.
    private val eventId = savedStateHandle.get<Number>("eventId")!!.toLong()
    // Created with INIT as its default value, so the relay always holds a value and the !! in
    // currentModeValue cannot fail.
    private val modeRelay: BehaviorRelay<ContentMode> = BehaviorRelay.createDefault(ContentMode.INIT)
    private val currentModeValue: ContentMode get() = modeRelay.value!!
    // Mirrors hasAnyButtonEnabled of the latest button state; buttonsVisible needs it as well as
    // SCOREBOARD mode.
    private var isScoreboardVisible = true
    // Set by ToggleAllCta while streaming and restored to true by CloseAction. Hiding it also
    // hides the segmented control.
    private var isStreamingVisible = true

    // Renders the default flags for INIT right away. The picture-in-picture subscription is held
    // with addDisposable, not the pause- or stop-scoped helpers used in onResumed and onStarted. A
    // position equal to eventId can switch the mode even before any match data has arrived.
    init {
        refreshViewState()
        addDisposable(
            pictureInPictureManager
                .positionObservable
                .subscribe { position ->
                    // Picture-in-picture reports this event: switch the header to the streaming
                    if (position != null && position == eventId) {
                        modeRelay.accept(ContentMode.STREAMING)
                        refreshViewState()
                    }
                }
        )
    }

    // Re-derives only the mode-dependent flags on top of the current view state, leaving match
    // content untouched; mode changes call it right after accepting a new mode.
    private fun refreshViewState() {
        updateViewState {
            it.applyStreamingState()
        }
    }

    // Derives the header visibility flags from the current content mode
    private fun MatchHeaderViewState.applyStreamingState(): MatchHeaderViewState {
        // The streaming toggle is enabled only in these two modes, not in ANIMATED.
        val errorModes = arrayOf(ContentMode.STREAMING, ContentMode.STREAMING_FAILURE)
        // Modes that occupy the streaming container; ANIMATED is included because the animated
        // scoreboard is shown there.
        val activeModes =
            arrayOf(ContentMode.STREAMING, ContentMode.STREAMING_FAILURE, ContentMode.ANIMATED)
        // Example: in ANIMATED mode the streaming container is visible and
        // isAnimatedScoreboardLaunched is true. isStreamingPlaying, isStreamingToggleEnabled,
        // buttonsVisible and goalScorerVisible are all false. In SCOREBOARD mode with an enabled
        // button, buttonsVisible, the banner and animatedScoreboardVisible are true and the
        // container is hidden.
        return copy(
            headerScreen =
            if (isPreloadedLive) {
                AnalyticsScreen.liveMatchHeader
            } else {
                AnalyticsScreen.prematchMatchHeader
            },
            animatedScoreboardVisible = currentModeValue == ContentMode.SCOREBOARD,
            scoreboardBannerVisible = currentModeValue == ContentMode.SCOREBOARD,
            isGoalScorerOverlayVisible = activeModes.contains(currentModeValue),
            buttonsVisible =
            currentModeValue == ContentMode.SCOREBOARD && isScoreboardVisible,
            goalScorerVisible =
            currentModeValue == ContentMode.SCOREBOARD && goalScorerViewState
                .matchPageGoalScorerVisible,
            steamingContainerVisible = activeModes.contains(currentModeValue),
            isAnimatedScoreboardLaunched = currentModeValue == ContentMode.ANIMATED,
            isStreamingToggleEnabled = errorModes.contains(currentModeValue),
            isStreamingPlaying = currentModeValue == ContentMode.STREAMING,
            isStreamingMuted = streamingMuteManager.muted,
            analyticsScreen =
            if (isPreloadedLive) {
                AnalyticsScreen.liveMatchPage
            } else {
                AnalyticsScreen.prematchMatchPage
            },
            isLive = isPreloadedLive,
            // The segmented control switches between the stream and the animated scoreboard: both must exist.
            streamingSegmentedControlVisible = isStreamingVisible &&
                matchHeaderDomain?.hasStreaming.isTrue() &&
                matchHeaderDomain?.betradarWidgetInfo?.hasAnimatedScoreboard.isTrue() &&
                activeModes.contains(currentModeValue)
        )
    }

    // Header shown once the live match has been closed
    private fun applyHeaderCard(viewState: MatchHeaderViewState) = with(viewState) {
        // Replaces only the banner's timer with the closed-match label. When there was no banner
        // the safe call keeps it null.
        val scoreboardBannerViewState = scoreboardBannerViewState?.copy(
            timerViewState = TimerViewState.Ongoing(
                label = appContext.getString(TextResourceIds.matchClosedLabel),
                style = TimerSize.Default
            )
        )
        // Formats both scoreboards and resets buttons and goal scorer to empty defaults. It hides
        // loading and the segmented control. Because applyStreamingState is not called, flags such
        // as steamingContainerVisible keep the values they had before closing.
        viewState.copy(
            scoreboardBannerViewState = scoreboardBannerViewState,
            scoreboardViewState = ScoreFormatter.format(scoreboardViewState),
            lightScoreboardViewState = ScoreFormatter.format(lightScoreboardViewState),
            buttonsVisible = false,
            buttonsViewState = MatchPageHeaderButtonsViewState(),
            goalScorerViewState = MatchPageHeaderGoalScorerViewState(),
            isAnimatedScoreboardLaunched = false,
            isStreamingToggleEnabled = steamingContainerVisible,
            loadingVisible = false,
            isLive = isPreloadedLive,
            streamingSegmentedControlVisible = false
        )
    }

    // Re-read on every access, so it always reflects the source setMatchUpdates last stored. Its
    // emissions are consumed as errors in onResumed.
    private val matchUpdates: Observable<Throwable>?
        get() = liveMatchRepository?.observeMatch() as Observable<Throwable>?

    private val matchUpdatesStream: Observable<MatchHeaderDomain>?
        get() = liveMatchRepository?.observeLiveEvents() as Observable<MatchHeaderDomain>?

    private fun publishMatchHeader(matchHeaderDomain: MatchHeaderDomain) {
        // The players widget counts only for live matches that have the NBA players widget;
        // hasSuperSub likewise needs performInfos and a live match.
        val hasPlayers = matchHeaderDomain.betradarWidgetInfo?.hasNbaPlayersWidget.isTrue() &&
            matchHeaderDomain.isLive
        val hasSuperSub = matchHeaderDomain.performInfos != null && matchHeaderDomain.isLive
        // Last argument example: a live match with performInfos but no NBA widget gives true. A
        // prematch match always gives false.
        matchAnalyticsManager.trackMatchPageDisplayed(
            MatchPageDisplayedEvent(
                matchHeaderDomain.isLive,
                matchHeaderDomain.sportId,
                matchHeaderDomain.competitionId,
                matchHeaderDomain.eventId,
                matchHeaderDomain.betradarWidgetInfo?.hasAnimatedScoreboard.isTrue(),
                matchHeaderDomain.hasStreaming,
                hasPlayers || hasSuperSub
            )
        )
    }

    // Chooses a mode only while still in INIT, so later emissions, or a mode already set by
    // picture-in-picture, are never overwritten. It does not refresh the view state itself; the
    // match subscriber's applyStreamingState applies the new mode.
    private fun initMode(matchHeaderDomain: MatchHeaderDomain) {
        modeRelay.run {
            if (currentModeValue == ContentMode.INIT) {
                // Example: preloaded streamingIsPlaying true and hasStreaming true give STREAMING.
                // If either is false or the preloaded data is missing, the result is SCOREBOARD.
                val content = if (preloadedData?.streamingIsPlaying.isTrue() &&
                    matchHeaderDomain.hasStreaming
                ) {
                    ContentMode.STREAMING
                } else {
                    ContentMode.SCOREBOARD
                }
                accept(content)
            }
        }
    }

    // Streaming always requires a logged-in user, unlike runIfLoggedIn, which can let a logged-out
    // user through.
    private fun showStreamingOrLogin() {
        if (isUserLoggedFunction()) showStreaming() else sendEffect(MatchHeaderEvent.LoginRequired)
    }

    // Runs the action when the user is logged in or when isScoreboardTypeEnabled is false for the
    // current header data; otherwise it only sends LoginRequired.
    private fun runIfLoggedIn(run: () -> Unit) {
        return if (isUserLoggedFunction() || !isScoreboardTypeEnabled(matchHeaderDomain)) {
            run()
        } else {
            sendEffect(MatchHeaderEvent.LoginRequired)
        }
    }

    // Sends the loading effect targeted at the statistics area.
    private fun showStatisticsLoading() {
        sendEffect(MatchHeaderEvent.ShowStatisticsLoading(LoadingTarget.STATISTICS))
    }

    // Sends the loading effect targeted at the streaming area; showStreaming, CloseAction and
    // onStopped use it.
    private fun showStreamingLoading() {
        sendEffect(MatchHeaderEvent.ShowStreamingLoading(LoadingTarget.STREAMING))
    }

    // With picture-in-picture running, this match's identifiers go to the manager. Otherwise
    // OpenStreaming is sent, but only once header data exists. In both cases the header falls back
    // to SCOREBOARD.
    private fun onPipRequested() {
        if (pictureInPictureManager.isRunning) {
            pictureInPictureManager.emitEvent(
                MatchIdentifiers(
                    eventId,
                    matchHeaderDomain?.competitionId ?: -1L
                )
            )
        } else {
            matchHeaderDomain?.let {
                sendEffect(
                    MatchHeaderEvent.OpenStreaming(it.eventId, it.competitionId)
                )
            }
        }

        modeRelay.accept(ContentMode.SCOREBOARD)
        refreshViewState()
    }

    // The retry callback sends RetryStreaming as an effect rather than retrying here.
    private fun showStreamingFailure() {
        val snackBar = TransientAppMessage.build(
            "",
            getString(StringResources.commun_message_transactional_error_technic),
            getString(StringResources.commun_global_holding_retry),
            getString(StringResources.commun_global_under_btn_dismiss),
            { sendEffect(MatchHeaderEvent.RetryStreaming) }
        )

        // The message is sent before the mode change, and the mode then moves to
        // STREAMING_FAILURE. That keeps the container visible and enables the toggle while
        // isStreamingPlaying becomes false.
        sendEffect(MatchHeaderEvent.ShowTransientMessage(snackBar))

        // The view state is refreshed once the mode changes.
        modeRelay.accept(ContentMode.STREAMING_FAILURE)
        refreshViewState()
    }

    // Moves to ANIMATED, which launches the animated scoreboard in the streaming container, not
    // the static scoreboard.
    private fun showScoreboard() {
        modeRelay.accept(ContentMode.ANIMATED)
        refreshViewState()
    }

    // Closes picture-in-picture only when it runs this same event, so the stream plays in the
    // header alone. It then switches to STREAMING, refreshes, shows streaming loading and tracks
    // the section.
    private fun showStreaming() {
        val eventInPip = pictureInPictureManager.runningPosition
        val currentEvent = eventId

        // This event is already playing in picture-in-picture
        if (eventInPip != null && eventInPip == currentEvent) {
            pictureInPictureManager.requestClose()
        }

        modeRelay.accept(ContentMode.STREAMING)
        refreshViewState()
        showStreamingLoading()
        trackMatchPageAction(MatchSection.Streaming)
    }

    // Needs streaming and a live match. The flag keeps later emissions from sending the effect
    // again until onCreated resets it.
    private fun maybeShowSuperSubOnboarding(matchHeaderDomain: MatchHeaderDomain) {
        if (!hasAutoOpenedPlayers && matchHeaderDomain.hasStreaming && matchHeaderDomain.isLive) {
            hasAutoOpenedPlayers = true
            sendEffect(MatchHeaderEvent.ShowSuperSubOnboarding(eventId = eventId))
        }
    }

    // Drops the action silently before the first match emission, since there is no data to build
    // the state from.
    private fun trackMatchPageAction(matchPageAction: MatchSection) {
        matchHeaderDomain?.let {
            matchAnalyticsManager.trackMatchPageAction(
                it.toMatchHeaderState(matchPageAction)
            )
        }
    }

    companion object {
        /**
         * The keys must match the two SavedStateHandle reads; eventId is stored as a Long and read
         * back as Number.
         */
        fun createArguments(eventId: Long, preloadedData: MatchPreloadedData?): Bundle = bundleOf(
            "preloadedData" to preloadedData,
            "eventId" to eventId
        )
    }

    // Must be called before onResumed to have any effect. Because the getters re-read the field, a
    // replacement takes effect at the next resume.
    fun setMatchUpdates(matchUpdates: MatchDataSource) {
        liveMatchRepository = matchUpdates
    }

    // Allows the super-sub onboarding to be sent again for this screen instance and redraws the
    // flags for the current mode.
    override fun onCreated() {
        hasAutoOpenedPlayers = false
        refreshViewState()
    }

    // Builds three subscriptions, each registered with addPauseDisposable. When no data source is
    // set, the two match chains short-circuit to null and only the back-to-top subscription is
    // made.
    override fun onResumed() {
        matchUpdatesStream
            ?.doOnFirst { matchHeaderDomain ->
                publishMatchHeader(matchHeaderDomain)
                initMode(matchHeaderDomain)
                // The tooltip needs the feature flag and a superSubDuration. The use case is
                // fetched in viewModelScope, and the job is registered with addPauseJob.
                if (featureFlipManager.bettingSuperSubUserEnabled.isEnabled()) {
                    matchHeaderDomain.superSubDuration?.let { superSubDuration ->
                        viewModelScope.launch {
                            if (shouldDisplaySuperSubOnboardingUseCase.fetch()) {
                                sendEffect(MatchHeaderEvent.ShowSuperSubTooltip(superSubDuration))
                            }
                        }.addPauseJob()
                    }
                }
                // Loads the animated scoreboard only for live matches that have it, with the ids
                // taken from betradarWidgetInfo.
                matchHeaderDomain.betradarWidgetInfo?.let {
                    if (it.hasAnimatedScoreboard && matchHeaderDomain.isLive) {
                        sendEffect(
                            MatchHeaderEvent.LoadAnimatedScoreboard(
                                it.betradarId,
                                it.eventType,
                                it.betradarSportId
                            )
                        )
                    }
                }
            }
            ?.subscribe { matchHeaderDomain ->
                this.matchHeaderDomain = matchHeaderDomain
                // Runs before the view-state update so the onboarding effect goes out even if the
                // rebuild below fails.
                maybeShowSuperSubOnboarding(matchHeaderDomain)
                val buttonsViewState = matchHeaderButtonsViewStateConverter.map(
                    matchHeaderDomain,
                    featureFlipManager.playerStatsMatchPageFrontEnabled.isEnabled()
                )
                // Falls back to BadgeNone when the scoreboard has no action, which also hides the
                // action further down.
                val actionViewState = matchHeaderDomain.scoreboard.data?.type?.action?.let {
                    scoreboardActionViewStateConverter.mapAction(it, ScoreboardStyle.Full)
                } ?: BadgeState.BadgeNone
                // Both fields are set before updateViewState, because applyStreamingState reads
                // them when computing buttonsVisible and the analytics screens.
                isScoreboardVisible = buttonsViewState.hasAnyButtonEnabled
                // Example: a match switching from prematch to Live makes this true. From then on
                // the light scoreboard is built, the banner gets the live flag, and the header and
                // page screens switch to their live variants.
                isPreloadedLive = matchHeaderDomain.matchStatus == MatchStatus.Live
                updateViewState {
                    val scoreboardBannerViewState = scoreboardBannerViewStateConverter.toViewState(
                        isPreloadedLive,
                        matchHeaderDomain.hasStreaming,
                        matchHeaderDomain.scoreboard
                    )
                    val goalScorerViewState =
                        matchPageHeaderGoalScorerViewStateConverter.toHeaderState(matchHeaderDomain.scoreboard)
                    val scoreboardViewState = scoreboardViewStateConverter.toViewState(
                        matchHeaderDomain.scoreboard,
                        ScoreboardStyle.Full,
                        false
                    )
                    // Prematch matches get NoneState instead of a light scoreboard.
                    val lightScoreboardViewState = if (isPreloadedLive) {
                        scoreboardViewStateConverter.toViewState(
                            matchHeaderDomain.scoreboard,
                            ScoreboardStyle.Light,
                            false
                        )
                    } else {
                        ScoreboardViewState.NoneState
                    }
                    val isActionVisible = actionViewState != BadgeState.BadgeNone
                    val isStreamingMuted = streamingMuteManager.muted
                    // applyStreamingState runs on the copied state, so goalScorerVisible uses the
                    // new goal-scorer state rather than the previous one.
                    it.copy(
                        scoreboardBannerViewState = scoreboardBannerViewState,
                        scoreboardViewState = scoreboardViewState,
                        lightScoreboardViewState = lightScoreboardViewState,
                        scoreboardActionViewState = actionViewState,
                        scoreboardActionVisible = isActionVisible,
                        buttonsViewState = buttonsViewState,
                        goalScorerViewState = goalScorerViewState,
                        loadingVisible = false,
                        hasMatchData = true,
                        isStreamingMuted = isStreamingMuted
                    ).applyStreamingState()
                }
            }
            ?.let { addPauseDisposable(it) }

        // Only LiveMatchClosedException changes anything, by switching to the closed-match card;
        // every other emitted throwable is ignored.
        matchUpdates
            ?.subscribe { error ->
                if (error is LiveMatchClosedException) {
                    updateViewState { viewState -> applyHeaderCard(viewState) }
                }
            }
            ?.let { addPauseDisposable(it) }

        // Each back-to-top click becomes a ScrollToTop effect.
        addPauseDisposable(
            backToTopManager
                .observeClicks()
                .subscribe { sendEffect(MatchHeaderEvent.ScrollToTop) }
        )
    }

    // Click handling is moved to the computation scheduler and held with addDisposable. Every
    // handler except LiveTv and Players is wrapped in runIfLoggedIn.
    fun bindHeaderEvents(eventRelay: Observable<MatchPageHeaderButtonClick>) {
        addDisposable(
            eventRelay
                .observeOn(Schedulers.computation())
                .subscribe { clickEvent ->
                    when (clickEvent) {
                        is MatchPageHeaderButtonClick.LiveTvClick -> {
                            showStreamingOrLogin()
                        }
                        is MatchPageHeaderButtonClick.StatsClick -> {
                            // The imgArenaInfo converter wins when present. Otherwise
                            // betradarWidgetInfo gives live statistics for live matches and
                            // head-to-head for others. With neither, no effect is sent and nothing
                            // is tracked.
                            runIfLoggedIn {
                                val widgetConfiguration = matchHeaderDomain?.imgArenaInfo?.let {
                                    ufcCenterWidgetConfigurationConverter.convert(it)
                                } ?: matchHeaderDomain?.betradarWidgetInfo?.let {
                                    if (isPreloadedLive) {
                                        LiveStatsWidgetConfiguration(it.betradarId, it.eventType, it.betradarSportId)
                                    } else {
                                        HeadToHeadWidgetConfiguration(it.betradarId, it.eventType, it.betradarSportId)
                                    }
                                }
                                widgetConfiguration?.let {
                                    sendEffect(MatchHeaderEvent.OpenWidget(it))
                                    trackMatchPageAction(MatchSection.Statistics)
                                }
                            }
                        }
                        is MatchPageHeaderButtonClick.LiveScoreClick -> {
                            // Opens the animated scoreboard through ANIMATED mode and tracks it as
                            // the animated-scoreboard section.
                            runIfLoggedIn {
                                showScoreboard()
                                trackMatchPageAction(MatchSection.AnimatedScoreboard)
                            }
                        }
                        is MatchPageHeaderButtonClick.PlayersClick -> {
                            // Players needs a live match but no login. The NBA widget takes
                            // priority over performInfos. Example: a live match with both yields
                            // NbaPlayersStatsWidgetConfiguration, and a prematch match yields
                            // null, so nothing is sent.
                            val widgetConfiguration: WidgetConfiguration? =
                                if (matchHeaderDomain?.isLive.isTrue()) {
                                    val performInfo = matchHeaderDomain?.performInfos
                                    val betradarInfo = matchHeaderDomain?.betradarWidgetInfo?.takeIf {
                                        it.hasNbaPlayersWidget
                                    }
                                    when {
                                        betradarInfo != null -> {
                                            NbaPlayersStatsWidgetConfiguration(
                                                betradarInfo.betradarId,
                                                betradarInfo.eventType
                                            )
                                        }
                                        performInfo != null -> {
                                            PlayersWidgetConfiguration(
                                                performInfo.optaWidget.fixtureId,
                                                performInfo.optaWidget.competitionId,
                                                performInfo.optaWidget.tournamentId
                                            )
                                        }
                                        else -> null
                                    }
                                } else {
                                    null
                                }

                            widgetConfiguration?.also {
                                sendEffect(MatchHeaderEvent.OpenWidget(widgetConfiguration))
                                trackMatchPageAction(MatchSection.Players)
                            }
                        }
                        is MatchPageHeaderButtonClick.StandingsClick -> {
                            // Standings needs betradarWidgetInfo; without it nothing is sent or
                            // tracked.
                            runIfLoggedIn {
                                matchHeaderDomain?.betradarWidgetInfo?.let {
                                    sendEffect(
                                        MatchHeaderEvent.OpenWidget(
                                            RankingMatchWidgetConfiguration(
                                                it.betradarId,
                                                it.eventType,
                                                it.betradarSportId
                                            )
                                        )
                                    )
                                    trackMatchPageAction(MatchSection.Standings)
                                }
                            }
                        }
                        MatchPageHeaderButtonClick.LineupsClick -> {
                            // Builds the lineups widget from the current header data; missing
                            // opponent names become empty strings and the regulation comes from
                            // telroTra.code.
                            runIfLoggedIn {
                                matchHeaderDomain?.also {
                                    val widget = LineupsWidgetConfiguration(
                                        eventId = it.eventId,
                                        isLive = it.isLive,
                                        homeTeamName = it.scoreboard.event.opponent1.orEmpty(),
                                        awayTeamName = it.scoreboard.event.opponent2.orEmpty(),
                                        isTransfo = featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled(),
                                        regulation = telroTra.code,
                                    )
                                    sendEffect(MatchHeaderEvent.OpenWidget(widget))
                                    trackMatchPageAction(MatchSection.Lineups)
                                }
                            }
                        }
                    }
                }
        )
    }

    // The relay replays its current value, so a start while already in SCOREBOARD sends
    // ScoreboardSelected at once. After that it is sent only on transitions into SCOREBOARD.
    override fun onStarted() {
        addStopDisposable(
            modeRelay
                .distinctUntilChanged()
                .filter { it == ContentMode.SCOREBOARD }
                .subscribe { sendEffect(MatchHeaderEvent.ScoreboardSelected) }
        )
    }

    // Sends the streaming loading effect whenever the screen stops.
    override fun onStopped() {
        showStreamingLoading()
    }

    // Only IdleState has an effect, returning the header to SCOREBOARD; FinishedState and
    // ActiveState are ignored.
    fun bindAnimatedScoreboardEvents(eventRelay: Observable<AnimatedScoreboardState>) {
        addDisposable(
            eventRelay.subscribe { event ->
                when (event) {
                    is AnimatedScoreboardState.IdleState -> {
                        modeRelay.accept(ContentMode.SCOREBOARD)
                        refreshViewState()
                    }
                    is AnimatedScoreboardState.FinishedState,
                    is AnimatedScoreboardState.ActiveState -> {
                        // nothing to do
                    }
                }
            }
        )
    }

    // Streaming actions change the mode, the CTA visibility or the mute state, and refresh the
    // flags afterwards.
    fun bindStreamingEvents(eventRelay: Observable<StreamingAction>) {
        addDisposable(
            eventRelay.subscribe { streamingAction ->
                when (streamingAction) {
                    is StreamingAction.DismissAction -> onPipRequested()
                    is StreamingAction.ReloadAction -> {
                        // Tracks the statistics display and sends the statistics loading effect,
                        // without changing the mode.
                        matchAnalyticsManager.trackStatsDisplay()
                        showStatisticsLoading()
                    }
                    is StreamingAction.ExpandAction -> {
                        // Returns to SCOREBOARD, which hides the streaming container.
                        modeRelay.accept(ContentMode.SCOREBOARD)
                        refreshViewState()
                    }
                    is StreamingAction.CloseAction -> {
                        // Restores isStreamingVisible so the segmented control can reappear after
                        // ToggleAllCta hid it.
                        showStreamingLoading()
                        isStreamingVisible = true
                        refreshViewState()
                    }
                    is StreamingAction.RetryAction -> if (currentModeValue == ContentMode.STREAMING) {
                        showStreamingFailure()
                    }
                    is StreamingAction.BackAction -> if (isUserLoggedFunction()) {
                        showStreaming()
                    }
                    is StreamingAction.ToggleMute -> {
                        // Besides calling mute or unmute, the flag is written back to the manager,
                        // because applyStreamingState reads isStreamingMuted from it.
                        if (streamingAction.isMuted) {
                            streamingMuteManager.mute()
                        } else {
                            streamingMuteManager.unmute()
                        }
                        streamingMuteManager.muted = streamingAction.isMuted
                        refreshViewState()
                    }
                    is StreamingAction.ToggleAllCta -> {
                        // Applied only in the two streaming modes; in ANIMATED or SCOREBOARD the
                        // request is dropped.
                        val modes = arrayOf(ContentMode.STREAMING, ContentMode.STREAMING_FAILURE)
                        if (currentModeValue in modes) {
                            isStreamingVisible = streamingAction.show
                            refreshViewState()
                        }
                    }
                }
            }
        )
    }

    // Maps the segment index to a feature position through MatchExtraFeature. Any other index
    // throws IllegalStateException through error().
    fun onSegmentSelected(selectedIndex: Int) {
        when (selectedIndex) {
            MatchExtraFeature.JALDAVEX_TV.position -> showStreamingOrLogin()
            MatchExtraFeature.ANIMATED_SCOREBOARD.position -> showScoreboard()
            else -> error("Invalid index for segmented control")
        }
    }
}
