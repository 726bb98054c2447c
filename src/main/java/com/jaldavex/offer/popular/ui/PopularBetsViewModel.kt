/*
 * Drives the popular bets screen: on each resume it combines the banner, popular match data, bet
 * mode, the edited bet's selections, the toggled selection ids and the stream state into one list
 * of OfferBannerState items. That list is written to the view state. buildItems also stores the
 * latest events, top players, VelvaRo items and boosted odds in private fields, and the click
 * handlers read those fields to turn an id back into a domain object. Stream playback is a
 * separate chain: visible stream items from the UI pick one playable event, and that chain stops
 * the player whenever it can no longer play. handleAction is the single entry for UI actions,
 * which end either in use-case calls or in one-shot effects sent through sendEffect.
 */
package com.jaldavex.offer.popular.ui

import analytics6.AnalyticsTracker
import android.content.Context
import android.util.Pair
import android.view.SurfaceView
import androidx.lifecycle.viewModelScope
import betmode.BetMode
import peltarix.DorroTiaData
import app.betting.Selection2
import app.betting.toDecimal
import app.events.domain.PopularDomain
import app.markets.CompetitionEvent
import app.offer.match.MatchViewState
import bannermodel.Banner
import analytics6.Event
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import app.boost.ui.BoostedOddsViewState
import app.boost.ui.BoostedOddsViewStateConverter
import app.scoreboard.mapping2.EventScoreboardMapper
import com.jaldavex.acquisition.AcquisitionCoordinator
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.betrecommender.domain.usecase.BetRecommendationUseCase
import com.jaldavex.betrecommender.domain.usecase.FeatureFlaggedRecommendationUseCase
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionsUseCase
import com.jaldavex.feature.bettutorial.data.FirstBetTutorialManager
import com.jaldavex.feature.velvaro.ui.VelvaRoViewStateConverter
import com.jaldavex.feature.topplayers.ui.TopPlayerViewStateMapper
import com.jaldavex.inappmessage.domain.usecase.ProcessMessageActionUseCase
import com.jaldavex.inappmessage.domain.usecase.ProcessMessageDisplayUseCase
import com.jaldavex.inappmessage.domain.usecase.ShowInAppMessageUseCase
import com.jaldavex.inappmessage.model.GenericInAppCtaBannerTemplate
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.offer.banner.domain.usecase.ActivateTlsBannerUseCase
import com.jaldavex.offer.banner.domain.usecase.AddBannerUseCase
import com.jaldavex.offer.banner.domain.usecase.DeactivateTlsBannerUseCase
import com.jaldavex.offer.banner.ui.BannerText
import com.jaldavex.offer.banner.ui.OfferBannerViewModel
import com.jaldavex.offer.core.ui.extensions.dispatchMarketSelection
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch as isEditMode
import com.jaldavex.offer.core.ui.extensions.toCardItems
import com.jaldavex.offer.match.ui.selection.toCoinLocation
import com.jaldavex.offer.match.ui.selection.toSelectionClickData
import com.jaldavex.offer.popular.data.PopularDataRouter
import com.jaldavex.offer.popular.data.api.PopularDataSource
import com.jaldavex.offer.popular.ui.myteam.MyTeamStateFactory
import com.jaldavex.sdk.extension.addIf
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.settings.autolaunch.usecase.SyncAutoLaunchUseCase
import com.jaldavex.streaming.ui.PlayerEvent
import com.jaldavex.streaming.ui.StreamingPresenter
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import pelmevo.EditBetRepository
import app.eventcard.EventCardViewStateConverter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.functions.Function7
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import offer.banner.ui.OfferBannerState
import selection.toTopPlayerOddsSelection
import analytics.BettingAnalyticsTracker
import velvaro.VelvaRo
import app.sport.topplayer.TopPlayer
import universe.MissionUniverse

/**
 * The base class is given an empty PopularBetViewState as its start state, so loading and refresh
 * flags begin at that class's defaults until the first combined emission.
 */
class PopularBetsViewModel(
    appContext: Context,
    private val tutorialFirstBetManager: FirstBetTutorialManager,
    private val missionManager: MissionCoreManager,
    private val userManager: SessionManager,
    private val analyticsManager: AnalyticsTracker,
    private val sportAnalyticsManager: BettingAnalyticsTracker,
    private val editBetRepository: EditBetRepository,
    private val featureFlipManager: FeatureFlipManager,
    private val welcomeOfferManager: AcquisitionCoordinator,
    private val popularBannerViewModel: OfferBannerViewModel,
    private val eventCardViewStateConverter: EventCardViewStateConverter,
    private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val cardEventDomainConverter: EventScoreboardMapper,
    private val velvaRoViewStateConverter: VelvaRoViewStateConverter,
    private val boostedOddsViewStateConverter: BoostedOddsViewStateConverter,
    private val topPlayerViewStateConverter: TopPlayerViewStateMapper,
    private val myTeamOnTopPlayersViewStateConverter: MyTeamStateFactory,
    private val getUserCategoryUseCase: FeatureFlaggedRecommendationUseCase,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val toggleMyCombiUseCase: ToggleSelectionsUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    private val dismissBannerUseCase: AddBannerUseCase,
    private val acknowledgeMessageBannerActionUseCase: ProcessMessageActionUseCase,
    private val acknowledgeMessageBannerDisplayUseCase: ProcessMessageDisplayUseCase,
    private val dismissMessageBannerUseCase: ShowInAppMessageUseCase,
    private val acknowledgeTlsBannerUseCase: ActivateTlsBannerUseCase,
    private val dismissTlsBannerUseCase: DeactivateTlsBannerUseCase,
    fetchLastUserIdUseCase: BetRecommendationUseCase,
    popularDataSourceProvider: PopularDataRouter,
    private val matchStreamingController: StreamingPresenter,
    getJaldavexTvMobileDataSettingsUseCase: SyncAutoLaunchUseCase
) : FragmentBaseViewModel<PopularBetViewState, PopularBetsEvent>(appContext, PopularBetViewState()) {

    // Stays null until the router's subscription in init emits. Until then refreshPopularBets does
    // nothing, and observePopularItems falls back to an empty stream.
    private var popularDataSource: PopularDataSource? = null
    // Holds at most one pending one-shot read of toggled ids. It is disposed on pause and before
    // each new combi click, so only the latest click is applied.
    private var myCombiDisposable: Disposable? = null
    // The delayed tutorial check for the latest emission, kept so the next emission can cancel it.
    private var tutorialJob: Job? = null
    // Read lazily by the lambda handed to the router and overwritten in observePopularItems, so
    // the router sees the latest category and not the empty start value.
    private var selectedCategoryId: String = ""

    init {
        // The result is discarded; only the side effect of subscribing is used.
        addDisposable(fetchLastUserIdUseCase.getRecommendations().subscribe())
        // A lambda is passed instead of the value, so each time the router calls it, it gets the
        // category stored at that moment.
        addDisposable(
            popularDataSourceProvider
                .getPopularDataSource { selectedCategoryId }
                .subscribe { popularDataSource = it }
        )
    }

    // Seeded with an empty list so the combineLatest below can emit before the UI reports
    // anything; an empty list resolves to PlayableStreamItem.None.
    private val streamItemsRelay = BehaviorRelay.createDefault(emptyList<VisibleStreamItem>())

    // When the feature flag is off or the second flag is true, the list is replaced by an empty
    // one and resolves to None. distinctUntilChanged runs before the 300 ms debounce, so only real
    // changes start the quiet period, and fast scrolling does not retarget the stream. share lets
    // onResumed and canPlayStreamUpdates use one upstream.
    private val playableStreamItemUpdates: Observable<PlayableStreamItem> = Observable.combineLatest(
        featureFlipManager.launchStreamingOnPopularFrontEnabled.observe(),
        getJaldavexTvMobileDataSettingsUseCase.syncAutoLaunch().toObservable(),
        streamItemsRelay,
        Function3 { isEnabled: Boolean, isMobileDataRestricted: Boolean, visibleStreamItems: List<VisibleStreamItem> ->
            visibleStreamItems.takeIf { isEnabled && !isMobileDataRestricted }.orEmpty()
        }
    )
        .map { findPlayableStreamItem(it) }
        .distinctUntilChanged()
        .debounce(300, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .share()

    // True only when an Item is playable, the app is in the foreground and the last player event
    // was None. For example, Item(42), foreground true and an ApiCall event give false. Each
    // subscription installs its own listener on the controller and replaces any earlier one.
    // startWith(true) treats the player as healthy before it reports anything.
    private val canPlayStreamUpdates: Observable<Boolean> = Observable.combineLatest(
        playableStreamItemUpdates,
        matchStreamingController.observeIsAppInForeground(),
        Observable.create<Boolean> { emitter ->
            matchStreamingController.listener = { error ->
                when (error) {
                    is PlayerEvent.ApiCall, is PlayerEvent.ExoPlayer -> emitter.onNext(false)
                    is PlayerEvent.None -> emitter.onNext(true)
                }
            }
        }.startWith(true),
        Function3 { playableStreamItem: PlayableStreamItem, isAppInForeground: Boolean, playerErrorStateIsNone: Boolean ->
            playableStreamItem is PlayableStreamItem.Item && isAppInForeground && playerErrorStateIsNone
        }
    ).distinctUntilChanged()

    // Clearing the listener stops player events from reaching the emitter created for this resume;
    // the next resume installs a new one.
    override fun onPaused() {
        super.onPaused()
        myCombiDisposable?.dispose()
        matchStreamingController.listener = null
    }

    // All chains here are rebuilt on every resume and registered through addPauseDisposable, so
    // they start again from fresh subscriptions.
    override fun onResumed() {
        super.onResumed()

        // Any other bet mode records no screen view.
        when (editBetRepository.getBetMode()) {
            BetMode.BET -> sportAnalyticsManager.trackOpenScreen(PAGE_NAME)
            BetMode.EDIT_BET -> sportAnalyticsManager.trackOpenScreen(PAGE_NAME_EDIT_BET)
            else -> {}
        }

        // A displayed message banner is acknowledged before going on
        val bannerItems = popularBannerViewModel.observeBanner()
            .flatMap { bannerItem ->
                val acknowledgeDisplay = (bannerItem.viewState as? BannerText)
                    ?.let { acknowledgeMessageBannerDisplayUseCase.process(it.text) }
                    ?: Completable.complete()
                // The acknowledgement Completable emits no item, so only the banner itself reaches
                // combineLatest; banners other than BannerText are passed through with an already
                // completed acknowledgement.
                Observable.concat(Observable.just(bannerItem), acknowledgeDisplay.toObservable<OfferBannerState.BannerState>())
            }
        // This side effect runs only because the stream is subscribed through the combineLatest
        // below.
        val canPlayStreamWithStop = canPlayStreamUpdates.doOnNext { canPlay ->
            if (!canPlay) {
                matchStreamingController.stopPlayback()
            }
        }

        // combineLatest emits only after all seven sources have emitted at least once, so the
        // loading indicator stays until then. If observePopularItems stays empty, the list is
        // never built.
        val disposable = Observable.combineLatest(
            bannerItems,
            observePopularItems(),
            editBetRepository.observeBetMode(),
            getSelectionsFromEditedBetUseCase.observeBetSlip(),
            getToggledSelectionsUseCase.observeSelectionIds(),
            playableStreamItemUpdates,
            canPlayStreamWithStop,
            Function7 { banner: OfferBannerState.BannerState,
                items: PopularDomain,
                betMode: BetMode,
                selectionsFromEditBet: List<Selection2>,
                toggledSelectionIds: List<String>,
                playableStreamItem: PlayableStreamItem,
                canPlayStream: Boolean ->
                buildItems(
                    banner = banner,
                    items = items,
                    betMode = betMode,
                    selectionsFromEditBet = selectionsFromEditBet,
                    toggledSelectionIds = toggledSelectionIds,
                    playableStreamItem = playableStreamItem,
                    canPlayStream = canPlayStream
                )
            }
        )
            .subscribe { itemData ->
                updateViewState { it.copy(isLoadingVisible = false, isRefreshVisible = false, itemData = itemData) }
                // Cancelling first ensures that at most one delayed tutorial check is pending.
                tutorialJob?.cancel()
                viewModelScope.launch {
                    // sportEvents was just replaced by buildItems, so this checks the events
                    // of this emission. Each emission replaces the pending delayed check.
                    if (tutorialFirstBetManager.shouldShowTutorial() && sportEvents.isNotEmpty()) {
                        // The tutorial pop-in is sent one second after the list is shown, and only
                        // if no newer emission cancels the job first.
                        delay(1000L)
                        sendEffect(PopularBetsEvent.GoToTutorialFirstBetPopIn)
                    }
                }.also { tutorialJob = it }.addDestroyJob()
            }
        addPauseDisposable(disposable)

        // Every true value published on the subject is consumed at once by publishing false back.
        val disposable2 = tutorialFirstBetManager.getSubject()
            .filter { it }
            .subscribe {
                tutorialFirstBetManager.publish(false)
            }
        addPauseDisposable(disposable2)

        // When a stream ends, the controller is released on the main thread.
        val disposable3 = matchStreamingController.observeStreamEnded()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                matchStreamingController.release()
            }
        addPauseDisposable(disposable3)
    }

    // Reached through RetryAction in handleAction.
    private fun dismissTlsBanner() {
        val disposable = dismissTlsBannerUseCase.deactivate().subscribe()
        addDisposable(disposable)
    }

    // Recording the WELCOME banner and then refreshing makes bannerItems emit again, which
    // rebuilds the list.
    private fun dismissWelcomeBanner() {
        dismissBannerUseCase.addBanner(Banner.WELCOME)
        popularBannerViewModel.triggerRefresh()
    }

    private fun loadBanners() {
        popularBannerViewModel.triggerRefresh()
    }

    // Each category from getRecommendations is stored as a string, and the chain then switches to
    // the data source's matches. switchMap drops the previous category's stream. If
    // popularDataSource is still null at that moment, nothing is emitted for that category until
    // the next recommendation.
    private fun observePopularItems(): Observable<PopularDomain> = getUserCategoryUseCase
        .getRecommendations()
        .switchMap { categoryId ->
            selectedCategoryId = categoryId.toString()
            (popularDataSource?.observePopularMatches() ?: Observable.empty<PopularDomain>()).map { it as PopularDomain }
        }

    // The refresh indicator is cleared again by the next combined emission in onResumed, which
    // sets isRefreshVisible to false.
    private fun refreshPopularBets() {
        updateViewState { it.copy(isRefreshVisible = true) }
        popularBannerViewModel.triggerRefresh()
        popularDataSource?.refresh()
    }

    // Called by the UI with the stream items now on screen; feeds playableStreamItemUpdates.
    private fun sendStreamItems(items: List<VisibleStreamItem>) {
        streamItemsRelay.accept(items)
    }

    // Playback is stopped before the surface is swapped, so the old stream does not render into
    // the new view.
    private fun playStream(matchId: Long, surfaceView: SurfaceView) {
        matchStreamingController.also {
            it.stopPlayback()
            it.setSurfaceView(surfaceView)
            it.startStream(matchId, true)
        }
    }

    // take(1) reads only the current toggled ids. For a combi with selections A, B and C: with
    // only A toggled, A is dropped and B and C are passed on; with A, B and C all toggled, all
    // three are kept and passed together.
    private fun refreshMyCombiSelections(myCombiId: String, oddViewPos: Pair<Int, Int>) {
        myCombiDisposable?.dispose()
        myCombiDisposable = getToggledSelectionsUseCase
            .observeSelectionIds()
            .take(1)
            .subscribe { toggledIds ->
                // A selection already in the slip is dropped, unless the whole combi is in the slip
                val myCombis = topMyCombis.map { myCombi ->
                    myCombi.copy(
                        selectionsInfos = myCombi.selectionsInfos.filter { selection ->
                            !toggledIds.contains(selection.selectionId.toString()) ||
                                toggledIds.containsAll(myCombi.selectionsInfos.map { it.selectionId.toString() })
                        }
                    )
                }
                // The y coordinate is converted to Float for toCardItems. An unknown id yields an
                // empty list, and toggleSelections is then called with no items and a null betting
                // selection.
                val oddsSelections = myCombis
                    .firstOrNull { it.id == myCombiId }
                    ?.toCardItems(Pair(oddViewPos.first, oddViewPos.second.toFloat()))
                    .orEmpty()
                val newData = oddsSelections.map { it.toSelectionItem() }
                // The betting selection is built from the first card item, with its ids replaced
                // by those of every item and its odds taken from the combi's computedOdds.
                toggleMyCombiUseCase.toggleSelections(
                    newData,
                    oddsSelections.firstOrNull()?.toBettingSelection()?.copy(
                        selectionIds = newData.map { it.id },
                        odds = myCombis.firstOrNull { it.id == myCombiId }?.computedOdds?.toDecimal()
                    )
                )
                // The coin animation covers every id passed to the toggle, starting from the
                // tapped odds view.
                coinLocationUseCase.animateCoin(newData.map { it.id }, oddViewPos.toCoinLocation())
            }
    }

    // The lookup uses the top players cached by the last buildItems; an unknown id does nothing.
    private fun toggleTopPlayerSelection(selectionId: Long, coinLocation: Pair<Int, Int>) {
        val domainSelection = topPlayers.firstOrNull { topPlayer ->
            topPlayer.selectionId == selectionId
        }
        domainSelection
            ?.let { top ->
                top.toTopPlayerOddsSelection(selectionId)
            }?.let {
                val selection = it.toSelectionItem()
                toggleSelectionUseCase.toggleSelection(selection, it.toBettingSelection())
                coinLocationUseCase.animateCoin(listOf(selection.id), coinLocation.toCoinLocation())
            }
    }

    // Same flow as toggleTopPlayerSelection, but the lookup uses the cached boosted odds.
    private fun toggleBoostedSelection(selectionId: Long, coinLocation: Pair<Int, Int>) {
        val domainSelection = boostedOdds.firstOrNull { boosted ->
            boosted.selectionId == selectionId
        }
        domainSelection
            ?.let { top ->
                top.toSelectionClickData(selectionId)
            }
            ?.let {
                val selection = it.toSelectionItem()
                toggleSelectionUseCase.toggleSelection(selection, it.toBettingSelection())
                coinLocationUseCase.animateCoin(listOf(selection.id), coinLocation.toCoinLocation())
            }
    }

    // Reached through ClickOnNoTaxBanner. Only templates of type GenericInAppCtaBannerTemplate
    // lead to navigation; any other template is ignored.
    private fun observeInAppBanner() {
        val disposable = acknowledgeTlsBannerUseCase.activate()
            .subscribe { template ->
                if (template is GenericInAppCtaBannerTemplate) {
                    sendEffect(PopularBetsEvent.GoToDeeplink(template.actionCtaLink, template.name))
                }
            }
        addDisposable(disposable)
    }

    // The deeplink is opened from the subscription callback, so it opens only after process
    // signals.
    private fun acknowledgeMessageAndOpenDeeplink(bannerIdentifier: String, deeplink: String) = acknowledgeMessageBannerActionUseCase
        .process(bannerIdentifier)
        .subscribe { openDeeplink(deeplink) }
        .let(::addDisposable)

    // Banners are reloaded from the subscription callback, after showMessage signals.
    private fun dismissMessageBanner(bannerIdentifier: String) = dismissMessageBannerUseCase
        .showMessage(bannerIdentifier)
        .subscribe { loadBanners() }
        .let(::addDisposable)

    // Builds the screen list for one emission. Odds and previous state are compared against the
    // cached fields, which are updated only after every section has been built.
    private fun buildItems(
        banner: OfferBannerState.BannerState,
        items: PopularDomain,
        betMode: BetMode,
        selectionsFromEditBet: List<Selection2>,
        toggledSelectionIds: List<String>,
        playableStreamItem: PlayableStreamItem,
        canPlayStream: Boolean
    ): List<OfferBannerState> {
        val events = cardEventDomainConverter.mapEvents(items.events)
        // Only the first event with an available stream may be highlighted
        val highlightedIndex = events.indexOfFirst { it.scoreboard.event.liveTV }
        // Null when no stream is playable, so no event is marked playable.
        val playableEventId = (playableStreamItem as? PlayableStreamItem.Item)?.eventId
        // Toggled ids and the edited bet's ids are merged, and each id is kept once.
        val selectedIds = (toggledSelectionIds + selectionsFromEditBet.map { it.id }).distinct()

        val eventItems = events.mapIndexed { index, event ->
            val isPlayable = playableEventId == event.eventId
            val markets = event.layout.map { market ->
                market.copy(
                    oddsSelection = market.oddsSelection.copy(
                        isDisabled = betMode.isEditMode(event.eventId.toString(), selectionsFromEditBet)
                    )
                )
            }
            val updatedEvent = event.copy(
                layout = markets,
                isMatchOfTheDay = index == highlightedIndex && featureFlipManager.matchOfTheDayFrontEnabled.isEnabled()
            )
            // The same event from the previous build, or null when it first appears.
            val previousEvent = sportEvents.firstOrNull { it.eventId == event.eventId }
            // isPlayable marks the event's card as playable, while actual playback also needs
            // canPlayStream.
            OfferBannerState.EventState(
                eventCardViewStateConverter.toEventCardViewState(
                    updatedEvent,
                    previousEvent,
                    selectedIds,
                    false,
                    isPlayable,
                    isPlayable && canPlayStream,
                    false,
                    true
                )
            )
        }.sortedByDescending { it.viewState.isHighlighted() }

        // At most ten boosted odds are shown. Each is paired with its previous version by
        // selectionId.
        val boostedOddsItems = items.boostedOdds.take(10).map { boosted ->
            val previous = boostedOdds.firstOrNull { it.selectionId == boosted.selectionId }
            boostedOddsViewStateConverter.convert(
                previous?.boostedOdds,
                boosted,
                toggledSelectionIds.contains(boosted.selectionId.toString())
            )
        }.filterIsInstance<BoostedOddsViewState.Popular>()
        // The second argument is true only when exactly one boosted item remains.
        val boostedOddsSection = OfferBannerState.BoostedOddsState(boostedOddsItems, boostedOddsItems.size == 1)

        val topPlayerItems = items.topPlayers.mapIndexed { index, topPlayer ->
            val previous = topPlayers.firstOrNull { it.selectionId == topPlayer.selectionId }
            topPlayerViewStateConverter.toViewState(
                topPlayer,
                previous?.odds,
                index,
                !betMode.isEditMode(topPlayer.eventId.toString(), selectionsFromEditBet),
                selectedIds.contains(topPlayer.selectionId.toString())
            )
        }
        val topPlayersSection = OfferBannerState.TopPlayersState(
            myTeamOnTopPlayersViewStateConverter.mapToState(items.myTeamId),
            topPlayerItems
        )

        val velvaRoItems = items.velvaRo.mapIndexed { index, myCombi ->
            val previous = topMyCombis.firstOrNull { it.id == myCombi.id }
            velvaRoViewStateConverter.create(
                myCombi,
                previous?.computedOdds,
                index,
                betMode.isEditMode(myCombi.matchId.toString(), selectionsFromEditBet),
                selectedIds.containsAll(myCombi.selectionsInfos.map { it.selectionId.toString() })
            )
        }
        val topMyCombisSection = OfferBannerState.VelvaRoState(velvaRoItems, velvaRoItems.size == 1)

        // Updated only after the lookups above, so those lookups saw the previous emission. The
        // click handlers and openEventDetails read these fields.
        boostedOdds = items.boostedOdds
        topPlayers = items.topPlayers
        topMyCombis = items.velvaRo
        sportEvents = events

        val hasNoBanner = banner == OfferBannerState.BannerState.NoneBanner
        val bannerCount = if (hasNoBanner) 0 else 1
        val highlightedCount = if (
            eventItems.any { it.viewState.isHighlighted() } && featureFlipManager.matchOfTheDayFrontEnabled.isEnabled()
        ) 1 else 0
        val boostedOddsCount = if (boostedOddsSection.viewStates.isEmpty()) 0 else 1
        // Top players and VelvaRo sections need more than two events, so the slot after the first
        // two events exists.
        val topPlayersCount = if (eventItems.size > 2 && topPlayersSection.viewStates.isNotEmpty()) 1 else 0
        val showTopMyCombis = eventItems.size > 2 && topMyCombisSection.viewStates.isNotEmpty()

        // Example with a banner, a highlighted event, boosted odds and five events: the list
        // starts as [banner, E1..E5], and boosted odds go in at 1 + 1 = 2.
        val itemsWithBoostedOdds = ((if (hasNoBanner) emptyList<OfferBannerState>() else listOf<OfferBannerState>(banner)) + eventItems)
            .toMutableList()
            .addIf(boostedOddsCount != 0, boostedOddsSection, bannerCount + highlightedCount)
        // The other sections go after the banner and the first two events
        val sectionIndex = bannerCount + 2 + boostedOddsCount
        return itemsWithBoostedOdds
            .addIf(topPlayersCount != 0, topPlayersSection, sectionIndex + highlightedCount)
            .addIf(showTopMyCombis, topMyCombisSection, sectionIndex + topPlayersCount + highlightedCount)
    }

    // Routes each UI action to one handler; the result of each branch is not used.
    fun handleAction(action: PopularBetsAction) {
        when (action) {
            is PopularBetsAction.Refresh -> refreshPopularBets()
            is PopularBetsAction.ClickOnCard -> openEventDetails(action.eventId)
            is PopularBetsAction.ClickOnSuspendedOdds -> openPopularBetsPage()
            is PopularBetsAction.UpdateStreamVisibility -> sendStreamItems(action.visibleStreamItems)
            is PopularBetsAction.FocusOnStream -> playStream(action.eventId, action.surfaceView)
            is ClickOnEmptyMarket -> openEventDetails(action.eventId)
            is ClickOnOddsEvent ->
                handleOddsClick(
                    oddsClickData = OddsClickData(
                        parentId = action.eventId,
                        marketSelectionId = action.selectionId,
                        oddViewPos = action.coinLocation
                    )
                )
            is ClickOnOddsSelection -> toggleBoostedSelection(action.selectionId, action.coinLocation)
            is ClickOnMyTeam -> openMyTeam(action.eventId)
            is ClickOnOddsSelectionLocation -> toggleTopPlayerSelection(action.selectionId, action.coinLocation)
            is ClickOnTopCombiOdds -> refreshMyCombiSelections(action.velvaRoId, action.coinLocation)
            is ClickOnMessageBanner -> acknowledgeMessageAndOpenDeeplink(action.messageIdentifier, action.deeplink)
            is ClickOnBannerTooltip -> showTooltip(action.url)
            is ClickOnTlsBanner -> openJaldavexTvHowItWorks()
            is CloseAction -> showWelcomeBonusTooltip()
            is BannerAction -> showInfoScreen()
            is ClickOnNoTaxBanner -> observeInAppBanner()
            is MessageAckAction -> dismissMessageBanner(action.messageIdentifier)
            is ScrollAction -> dismissWelcomeBanner()
            is RetryAction -> dismissTlsBanner()
        }
    }

    // A logged-out user gets the tooltip at once. For a logged-in user, the first welcome-offer
    // mission is awaited, and the tooltip is shown if a mission exists or the user has logged out
    // in the meantime.
    private fun showWelcomeBonusTooltip() {
        analyticsManager.trackEvent(Event("Register/WelcomeBonusTooltip"))
        if (userManager.isLoggedIn) {
            val disposable = missionManager
                .welcomeOfferBetsStream
                .firstElement()
                .subscribe { mission ->
                    if (mission.getOrNull() != null || !userManager.isLoggedIn) {
                        sendEffect(PopularBetsEvent.GoToBonusBannerTooltip)
                    }
                }
            addDisposable(disposable)
        } else {
            sendEffect(PopularBetsEvent.GoToBonusBannerTooltip)
        }
    }

    // A logged-in user is sent to the mission's applink, or to the missions screen when there is
    // none. A logged-out user gets the SPORT welcome offer's CTA deeplink, or a register effect
    // with analytics when that deeplink is missing or empty.
    private fun openJaldavexTvHowItWorks() {
        if (userManager.isLoggedIn) {
            val disposable = missionManager
                .welcomeOfferBetsStream
                .firstElement()
                .subscribe { mission ->
                    val deeplink = mission.getOrNull()?.applink
                    if (deeplink != null) {
                        sendEffect(PopularBetsEvent.GoToDeeplink(deeplink))
                    } else {
                        sendEffect(PopularBetsEvent.GoToMissions)
                    }
                }
            addDisposable(disposable)
        } else {
            welcomeOfferManager
                .welcomeOffersStream
                .firstElement()
                .subscribe { infos ->
                    val deeplink = infos[MissionUniverse.SPORT]
                        ?.cta
                        ?.deeplink
                        ?.takeIf { it.isNotEmpty() }
                    if (deeplink != null) {
                        sendEffect(PopularBetsEvent.GoToDeeplink(deeplink))
                    } else {
                        sportAnalyticsManager.trackRegisterCta("PopularBets")
                        sendEffect(PopularBetsEvent.GoToRegister)
                    }
                }
                .let(::addDisposable)
        }
    }

    // Events are searched first, then top players, then VelvaRo items; the first match supplies
    // the competition id. An id found in none of them sends nothing.
    private fun openEventDetails(eventId: Long) = (
        sportEvents.map { MatchDetailsArgs(it.eventId, it.competitionUuid) } +
            topPlayers.map { MatchDetailsArgs(it.eventId, it.competitionId) } +
            topMyCombis.map { MatchDetailsArgs(it.matchId, it.competitionId) }
        )
        .firstOrNull { it.eventId == eventId }
        ?.run { sendEffect(PopularBetsEvent.GoToMatchDetails(eventId, competitionId)) }

    private fun showInfoScreen() = sendEffect(PopularBetsEvent.GoToNoTaxBannerTooltipDialog)

    private fun openPopularBetsPage() = sendEffect(PopularBetsEvent.DisplaySuspendedOddsTooltip)

    private fun openMyTeam(myTeamId: Long) = sendEffect(PopularBetsEvent.GoToMyTeam(myTeamId))

    // dispatchMarketSelection looks up the market in the cached events and runs the block with the
    // resolved selection, which is toggled and then animated.
    private fun handleOddsClick(oddsClickData: OddsClickData) {
        sportEvents.dispatchMarketSelection(
            oddsClickData.parentId,
            oddsClickData.marketSelectionId,
            Pair(oddsClickData.oddViewPos.first as Int, (oddsClickData.oddViewPos.second as Number).toFloat())
        ) {
            val selection = it.toSelectionItem()
            toggleSelectionUseCase.toggleSelection(selection, it.toBettingSelection())
            coinLocationUseCase.animateCoin(listOf(selection.id), oddsClickData.oddViewPos.toCoinLocation())
        }
    }

    private fun showTooltip(url: String) = sendEffect(PopularBetsEvent.GoToBannerTooltip(url))

    private fun openDeeplink(link: String) {
        sendEffect(PopularBetsEvent.GoToDeeplink(link))
    }

    // A fully visible item closest to the top wins, else the most visible one
    private fun findPlayableStreamItem(streamItems: List<VisibleStreamItem>): PlayableStreamItem {
        // Example: A at position 3 and B at position 1, both 100% visible, give B. If none is
        // fully visible, C at 60% and D at 80% give D. If every item is at 0%, the result is None.
        val streamItem = streamItems
            .filter { it.percentVisibility >= 100f }
            .minByOrNull { it.position }
            ?: streamItems
                .filter { it.percentVisibility > 0f }
                .maxByOrNull { it.percentVisibility }
        return if (streamItem != null) PlayableStreamItem.Item(streamItem.eventId) else PlayableStreamItem.None
    }

    // Pairs an event id with its competition id so that all three caches can be searched the same
    // way.
    private data class MatchDetailsArgs(val eventId: Long, val competitionId: Long)

    // Item carries the event to play; None means that no stream should play.
    private sealed interface PlayableStreamItem {
        data class Item(val eventId: Long) : PlayableStreamItem
        data object None : PlayableStreamItem
    }

    interface Factory {
        fun createViewModel(): PopularBetsViewModel
    }

    companion object {
        /**
         * Screen names sent to trackOpenScreen, chosen by bet mode in onResumed.
         */
        private const val PAGE_NAME = "Homepage/PopularBets"
        private const val PAGE_NAME_EDIT_BET = "Homepage/PopularEditBets"
    }

    // Replaced by every buildItems call. They stay empty before the first emission, so clicks that
    // arrive earlier find nothing.
    private var sportEvents: List<CompetitionEvent> = emptyList()
    private var topPlayers: List<TopPlayer> = emptyList()
    private var topMyCombis: List<VelvaRo> = emptyList()
    private var boostedOdds: List<DorroTiaData> = emptyList()
}

// The highlighted event is drawn as the match-of-the-day card (GUESS)
private fun MatchViewState.isHighlighted() =
    this is MatchViewState.ActionableMatchViewState.MatchOfTheDayActionableViewState ||
        this is MatchViewState.MatchViewStateWithoutActions.MatchOfTheDayViewStateWithoutActions
