/*
 * Drives the competition screen. It merges the event header, the outright header and the arena
 * image info into one CompetitionInfo, turns it into CompetitionViewState and one-off
 * CompetitionAction effects, and holds the selected event and outright market filters in two
 * behavior relays. The fragment must call both bindEventRelays and bindOutrightRelays, in either
 * order, before any header or error is handled, because each subscribes only once every relay
 * field is set. Chip taps, horizontal swipes and page changes all write the chosen filter to its
 * relay and mirror it in the view state's selection and tab index. Filter emissions, screen opens
 * and detail opens are reported to analytics.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.viewmodel

import analytics.BettingAnalyticsTracker
import android.content.Context
import androidx.annotation.CheckResult
import androidx.lifecycle.SavedStateHandle
import imgarena.ArenaImageInfo
import viewmodel.AssistedViewModelFactory
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offer.competition.domain.exception.FetchCompetitionErrorException
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionAction.Close
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionAction.DisplayBottomSheetWidget
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionAction.OnItemSelectedChange
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.CompetitionAction.TransitionMotionLayoutToStart
import com.jaldavex.sdk.backtotop.BackToTopManager
import com.jaldavex.sdk.extension.isTrue
import com.jaldavex.sdk.extension.nextOrNull
import com.jaldavex.sdk.extension.previousOrNull
import com.jaldavex.sdk.extension.share as toSharedObservable
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.rx.Optional
import com.jaldavex.sport.ui.competition.DisplayHeaderView.DisplayHeaderViewItem
import com.jaldavex.sport.ui.competition.DisplayHeaderView.DisplayHeaderViewItem.FIRST_ITEM
import com.jaldavex.sport.ui.competition.DisplayHeaderView.DisplayHeaderViewItem.SECOND_ITEM
import com.jakewharton.rxrelay2.BehaviorRelay
import competition.analytics.CompetitionPageAnalytics
import errorreporting.ExceptionReporter
import app.competition.events.CompetitionFilterEvent
import app.competition.events.CompetitionPageAction
import app.factory.DamImageUrls
import app.factory.FlagResources
import app.factory.SportEnumConverter
import gesture.SwipeDirection as GestureDirection
import app.competition.info.CompetitionInfo
import app.competition.info.CompetitionInfo.Details
import app.competition.info.CompetitionInfo.Empty
import app.competition.info.asDetails
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import app.ranking.RankingCompetitionWidgetConfiguration
import app.parse.SportType
import analytics6.AnalyticsSection
import ufc.widget.UfcEventWidgetConfiguration

/**
 * competitionId is read with !!, so building this view model without a COMPETITION_ID argument
 * throws; use buildArguments to create the arguments map.
 */
class CompetitionViewModel(
    appContext: Context,
    private val exceptionLogger: ExceptionReporter,
    private val analyticsManager: BettingAnalyticsTracker,
    private val competitionAnalyticsManager: CompetitionPageAnalytics,
    private val iconPathBuilderInjected: DamImageUrls,
    private val imageHelperInject: FlagResources,
    private val backToTopManager: BackToTopManager,
    private val sportEnumConverter: SportEnumConverter,
    private val featureFlipManager: FeatureFlipManager,
    savedStateHandle: SavedStateHandle,
) : FragmentBaseViewModel<CompetitionViewState, CompetitionAction>(
    appContext = appContext,
    initialViewState = CompetitionViewState()
) {
    // Navigation arguments read from the saved state handle
    val competitionId = savedStateHandle.get<Long>(COMPETITION_ID)!!
    val missionId = savedStateHandle.get<String?>(MISSION_ID)
    val source = savedStateHandle.get<String?>(SOURCE)
    /**
     * Set only by updateHeader and updateEventHeader. Chip selection, swipes, filter tracking and
     * openDetails all read it, so they do nothing, or fall back, until a merged header has
     * arrived.
     */
    var currentHeader: Details? = null
        private set

    /**
     * Emits the selected event filter. The relay below starts with a default
     * CompetitionMarketFilter, so a subscriber gets a value at once, even before any header
     * exists.
     */
    val eventFilterStream: Observable<CompetitionMarketFilter>
    private val eventFilterRelay = BehaviorRelay.createDefault(CompetitionMarketFilter())
    val outrightFilterStream: Observable<CompetitionMarketFilter>

    private val outrightFilterRelay =
        BehaviorRelay.createDefault(CompetitionMarketFilter())
    /**
     * Exposed so the view can report a scroll back to top. The Unit value is passed on but not
     * used.
     */
    val scrollToTopConsumer = Consumer<Unit> { scrollToTop(it) }

    init {
        // The relay is hidden so subscribers cannot push values. Tracking sits before the sdk
        // share extension and runs for each value that passes down the chain.
        eventFilterStream = eventFilterRelay
            .hide()
            .doOnNext(::trackMarketFilter)
            .toSharedObservable()

        outrightFilterStream =
            outrightFilterRelay.hide()
                .doOnNext(::trackMarketFilter)
                .toSharedObservable()
    }

    /**
     * Nothing is tracked while currentHeader or its sport id is null, so the default filter seen
     * before the first header is not reported.
     */
    private fun trackMarketFilter(marketFilter: CompetitionMarketFilter) {
        currentHeader?.sportEnum?.id?.let {
            analyticsManager.trackGenericEvent(CompetitionFilterEvent(it, marketFilter.code))
        }
    }

    /**
     * Marks only the chip whose id matches as selected. indexOfFirst returns -1 for no match,
     * which is raised to 0: with ids [a, b, c], selecting b gives index 1, and selecting z leaves
     * no chip selected with index 0.
     */
    @CheckResult
    private fun CompetitionViewState.selectMarket(marketFilter: CompetitionMarketFilter): CompetitionViewState =
        copy(
            marketsFilter = marketsFilter.map { it.copy(isSelected = it.id == marketFilter.id) },
            selectedMarketTabIndex = marketsFilter.indexOfFirst { it.id == marketFilter.id }.coerceAtLeast(0)
        )

    /**
     * Outright twin of selectMarket, with the same no-match rule: no chip selected and index 0.
     */
    @CheckResult
    private fun CompetitionViewState.selectOutright(marketFilter: CompetitionMarketFilter): CompetitionViewState =
        copy(
            outrightsFilter = outrightsFilter.map { it.copy(isSelected = it.id == marketFilter.id) },
            selectedOutrightTabIndex = outrightsFilter.indexOfFirst { it.id == marketFilter.id }.coerceAtLeast(0)
        )

    // SUBSCRIPTIONS RELATED TO BINDINGS

    /**
     * The header stream combines the streams of the header of the event tab AND the outright tab.
     * Every time one of the stream emits, this method combines the results. It uses the eventHeader,
     * or the outrightHeader when there is no eventHeader or it only has outrights, and combines it with
     * the hasOnlyOutright field and the filters of the outrightHeader and the arena info.
     */
    private fun subscribeHeaders() {
        // Runs from both bind methods, but it returns early until all three header sources are
        // bound, so only the call that completes the set subscribes.
        val eventHeaderRelay = eventHeaderRelay ?: return
        val outrightHeaderRelay = outrightHeaderRelay ?: return
        val ufcCenterRelay = ufcCenterRelay ?: return
        // emit any outrightHeader even if we don't have one
        val headerStream =
            Observable.combineLatest(
                eventHeaderRelay,
                outrightHeaderRelay.startWith(Empty),
                ufcCenterRelay
            ) { eventHeader, outrightHeader, imgArenaInfo ->
                mergeCompetitionHeader(eventHeader, outrightHeader, imgArenaInfo)
            }

        // combineLatest waits for a first value from each source. startWith(Empty) means the
        // outright side never holds it back, but the event and arena sources must each emit once.
        // Each of the two subscriptions below subscribes to the sources on its own.
        addDisposable(
            headerStream
                .hide()
                .subscribe { it.asDetails()?.let(::updateHeader) }
        )

        // Only the first merged header syncs the filters with the current selections
        addDisposable(
            headerStream
                .hide()
                .take(1)
                .subscribe { it.asDetails()?.let(::updateEventHeader) }
        )
    }

    // Merge eventHeaders and outrightHeaders
    @CheckResult
    private fun mergeCompetitionHeader(
        eventHeader: CompetitionInfo,
        outrightHeader: CompetitionInfo,
        imgArenaInfo: Optional<ArenaImageInfo>,
    ): CompetitionInfo {
        // Declared var because it may be replaced by the outright header below.
        var optionalEventHeader: Details? = eventHeader.asDetails()
        val optionalOutrightHeader: Details? = outrightHeader.asDetails()

        // With neither side a Details, the result is Empty, and the subscribers in
        // subscribeHeaders drop it.
        if (optionalEventHeader == null && optionalOutrightHeader == null) {
            return Empty
        }

        // The outright header becomes the base when there is no event header, or when the event
        // header says it has only outrights. Example: event Empty and outright Details give the
        // outright header.
        if (optionalEventHeader == null || optionalEventHeader.hasOnlyOutright.isTrue()) {
            optionalEventHeader = optionalOutrightHeader
        }

        // Whichever header is the base, hasOnlyOutright and outrightFilters always come from the
        // outright header, and ufcEventId comes from the arena image URL. Example: event Details
        // with outright Empty gives the event header with an empty outrightFilters list.
        return optionalEventHeader?.let {
            it.copy(
                ufcEventId = imgArenaInfo.getOrNull()?.arenaImageUrl,
                hasOnlyOutright = optionalOutrightHeader?.hasOnlyOutright.isTrue(),
                outrightFilters = optionalOutrightHeader?.outrightFilters.orEmpty(),
            )
        } ?: Empty
    }

    /**
     * Forwards header errors to [onError]. When a competition id is known, an error is only
     * handled once both the event and the outright streams have failed.
     */
    private fun subscribeErrors() {
        // Like subscribeHeaders, this waits until both error sources are bound.
        val eventErrorRelay = eventErrorRelay ?: return
        val outrightErrorRelay = outrightErrorRelay ?: return

        var errorStream = eventErrorRelay
        // For a competitionId of -1, only event errors are handled. Otherwise zip pairs the n-th
        // event error with the n-th outright error and passes the event one on, so one event error
        // with no outright error is never handled.
        if (competitionId != -1L) {
            errorStream = Observable.zip(eventErrorRelay, outrightErrorRelay) { t1, _ -> t1 }
        }

        addDisposable(
            errorStream.subscribe { t1 -> onError(t1) }
        )
    }

    /**
     * An image header always uses competitionName, even when it is empty. Otherwise a blank name
     * falls back to sportName: displayImage false with name "" and sport "Tennis" gives "Tennis".
     */
    private fun resolveTitle(header: Details): String {
        return when {
            header.displayImage -> header.competitionName
            header.competitionName.isNotEmpty() -> header.competitionName
            else -> header.sportName
        }
    }

    /**
     * A failed competition fetch closes the screen. Any other error is only logged, and the screen
     * stays open.
     */
    private fun onError(throwable: Throwable) {
        if (throwable is FetchCompetitionErrorException) {
            sendEffect(Close)
        } else {
            exceptionLogger.log(throwable)
        }
    }

    /**
     * Re-enables the stats button when the view reports a scroll back to top.
     */
    private fun scrollToTop(unit: Unit) {
        // This is the only place that turns the stats button back on after openDetails turned it
        // off, besides a new header.
        updateViewState { viewState ->
            viewState.copy(
                statsButtonIsEnable = true,
            )
        }
    }

    /**
     * Ensures we display or hide elements (such as headers) based on the combination of
     * hasOutright and hasOnlyOutright
     */
    private fun updateHeader(header: Details) {
        // refresh our local copy
        currentHeader = header

        // Both flags come from the merged header, so hasOnlyOutright reflects the outright header.
        val pagerState = resolvePagerState(header.hasOutright, header.hasOnlyOutright)
        // The stats button is shown and enabled when either a season or an arena id is present,
        // and openDetails needs one of them.
        val showStatsButton = header.seasonId != null || header.ufcEventId != null
        updateViewState { state ->
            state.copy(
                title = resolveTitle(header),
                layoutBehaviorRes = 0,
                statsButtonVisibility = showStatsButton,
                statsButtonIsEnable = showStatsButton,
                sportIconRes = sportEnumConverter.toIconRes(header.sportEnum),
                sportIconVisible = header.sportEnum != SportType.UNKNOWN,
                logoVisible = header.displayImage,
                logoUrl =
                    if (header.displayImage && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
                        // With the platform flag on, the header's own logo URL is used. Without
                        // it, the URL is built from the competition id and logo ratio. It is null
                        // whenever displayImage is false.
                        header.competitionLogoUrl
                    } else if (header.displayImage) {
                        iconPathBuilderInjected.competitionImageUrl(header.competitionId, header.logoRatio)
                    } else {
                        null
                    },
                countryFlagRes = imageHelperInject.getFlagRes(header.countryCode),
                marketsFilterVisible = header.marketFilters.size > 1,
                marketsFilter = header.marketFilters.toChipViewStateList(),
                outrightsFilterVisible = header.outrightFilters.size > 1,
                outrightsFilter = header.outrightFilters.toChipViewStateList(),
                showHeaderTabs = pagerState == PagerState.BOTH_EVENTS_OUTRIGHT
            )
        }

        // Picks the pager tab for the header: outright-only screens open on the second item, all
        // others on the first.
        sendEffect(
            OnItemSelectedChange(
                when (pagerState) {
                    PagerState.ONLY_EVENTS, PagerState.BOTH_EVENTS_OUTRIGHT -> FIRST_ITEM
                    PagerState.ONLY_OUTRIGHT -> SECOND_ITEM
                },
            ),
        )

        // Every header emission, not just the first, resets both relays to the first filter of
        // each list. The relays push these values through the tracked filter streams, and an empty
        // list leaves the current value in place.
        header.marketFilters.firstOrNull()?.let { eventFilterRelay.accept(it) }
        header.outrightFilters.firstOrNull()?.let { outrightFilterRelay.accept(it) }
    }

    /**
     * hasOnlyOutright wins over hasOutright: (false, true) gives ONLY_OUTRIGHT, (false, false)
     * gives ONLY_EVENTS and (true, false) gives BOTH_EVENTS_OUTRIGHT.
     */
    private fun resolvePagerState(
        hasOutright: Boolean,
        hasOnlyOutright: Boolean,
    ): PagerState = when {
        hasOnlyOutright -> PagerState.ONLY_OUTRIGHT
        !hasOutright -> PagerState.ONLY_EVENTS
        else -> PagerState.BOTH_EVENTS_OUTRIGHT
    }

    /**
     * Called from onResumed, so each resume reports a screen view and a competition page view for
     * competitionId.
     */
    private fun trackScreenView() {
        analyticsManager.trackOpenScreenAndSubUniverse(
            "Competition",
            AnalyticsSection.SPORT
        )
        competitionAnalyticsManager.trackCompetitionPage(
            "",
            competitionId,
            null
        )
    }

    /**
     * Updates the filters and their selected tab indexes from the header and the currently selected filters
     */
    private fun updateEventHeader(header: Details) {
        // refresh our local copy
        currentHeader = header

        // Unlike updateHeader, this builds the chips and tab indexes from the filters currently
        // held in the relays, so the first merged header shows the stored selection. A relay value
        // missing from the lists gives index 0.
        updateViewState { state ->
            state.copy(
                marketsFilterVisible = header.marketFilters.size > 1,
                marketsFilter = header.marketFilters.toChipViewStateList(eventFilterRelay.value),
                selectedMarketTabIndex = header.marketFilters.indexOfFirst { it.id == eventFilterRelay.value?.id }.coerceAtLeast(0),
                outrightsFilterVisible = header.outrightFilters.size > 1,
                outrightsFilter = header.outrightFilters.toChipViewStateList(outrightFilterRelay.value),
                selectedOutrightTabIndex = header.outrightFilters.indexOfFirst { it.id == outrightFilterRelay.value?.id }.coerceAtLeast(0)
            )
        }
    }

    // RX RELATED BINDINGS
    private var eventHeaderRelay: Observable<CompetitionInfo>? = null
    /**
     * These stay null until the bind methods set them, and onCleared clears them again.
     */
    private var ufcCenterRelay: Observable<Optional<ArenaImageInfo>>? = null
    private var outrightHeaderRelay: Observable<CompetitionInfo>? = null
    private var eventErrorRelay: Observable<Throwable>? = null
    private var outrightErrorRelay: Observable<Throwable>? = null

    /**
     * Only stores the sources. The subscriptions start once bindOutrightRelays has also run.
     */
    fun bindEventRelays(
        eventHeaderRelay: Observable<CompetitionInfo>,
        ufcCenterRelay: Observable<Optional<ArenaImageInfo>>,
        eventErrorRelay: Observable<Throwable>,
    ) {
        this.eventHeaderRelay = eventHeaderRelay
        this.ufcCenterRelay = ufcCenterRelay
        this.eventErrorRelay = eventErrorRelay
        subscribeHeaders()
        subscribeErrors()
    }

    /**
     * Only Left and Right swipes pass the filter. The current filter is found in the header's list
     * with indexOf, which uses equality, not id. A filter that is not found, or a missing
     * neighbour, leaves everything unchanged.
     */
    fun bindEventFilterSwipes(event: Observable<GestureDirection>) {
        addDisposable(
            event
                .filter { it == GestureDirection.Left || it == GestureDirection.Right }
                .subscribe { gestureDirection ->
                    currentHeader
                        ?.marketFilters
                        .orEmpty()
                        .let { marketFilters ->
                            eventFilterRelay.value
                                ?.let { marketFilters.indexOf(it) }
                                ?.takeIf { it > -1 }
                                ?.let { marketFilters.listIterator(it) }
                                ?.let { iterator ->
                                    when (gestureDirection) {
                                        // A Right swipe moves to the previous filter. With [A, B,
                                        // C] and B selected, listIterator(1) yields A.
                                        GestureDirection.Right -> iterator.previousOrNull()
                                        // A Left swipe first steps past the current filter with
                                        // next(), so nextOrNull yields the one after it: C in the
                                        // example above.
                                        GestureDirection.Left -> {
                                            iterator.next()
                                            iterator.nextOrNull()
                                        }
                                        else -> null
                                    }
                                }
                                ?.let { marketFilter ->
                                    eventFilterRelay.accept(marketFilter)
                                    // A swipe also forces the event page, currentPage FIRST_ITEM,
                                    // while it updates the chips.
                                    updateViewState { state ->
                                        state.copy(
                                            marketsFilter = state.marketsFilter.map { it.copy(isSelected = it.id == marketFilter.id) },
                                            currentPage = FIRST_ITEM,
                                            selectedMarketTabIndex = state.marketsFilter.indexOfFirst { it.id == marketFilter.id }.coerceAtLeast(0)
                                        )
                                    }
                                }
                        }
                }
        )
    }

    /**
     * Each page change tells the view through an effect, then re-syncs the page's chips with its
     * stored filter in showPage.
     */
    fun bindSelectedItem(selectedItemRelay: Observable<DisplayHeaderViewItem>) {
        addDisposable(
            selectedItemRelay.subscribe(
                {
                    sendEffect(OnItemSelectedChange(it))
                    showPage(it)
                }
            )
        )
    }

    /**
     * Completes the binding started by bindEventRelays, or waits for it, before subscribing.
     */
    fun bindOutrightRelays(
        outrightHeaderRelay: Observable<CompetitionInfo>,
        outrightErrorRelay: Observable<Throwable>,
    ) {
        this.outrightHeaderRelay = outrightHeaderRelay
        this.outrightErrorRelay = outrightErrorRelay
        subscribeHeaders()
        subscribeErrors()
    }

    /**
     * Same navigation as bindEventFilterSwipes, applied to the outright filters and forcing
     * SECOND_ITEM.
     */
    fun bindOutrightFilterSwipes(event: Observable<GestureDirection>) {
        addDisposable(
            event
                .filter { it == GestureDirection.Left || it == GestureDirection.Right }
                .subscribe { gestureDirection ->
                    currentHeader
                        ?.outrightFilters
                        .orEmpty()
                        .let { outrightOutrightFilters ->
                            outrightFilterRelay.value
                                ?.let { outrightOutrightFilters.indexOf(it) }
                                ?.takeIf { it > -1 }
                                ?.let { outrightOutrightFilters.listIterator(it) }
                                ?.let { iterator ->
                                    when (gestureDirection) {
                                        GestureDirection.Right -> iterator.previousOrNull()
                                        GestureDirection.Left -> {
                                            iterator.next()
                                            iterator.nextOrNull()
                                        }
                                        else -> null
                                    }
                                }
                                ?.let { marketFilter ->
                                    outrightFilterRelay.accept(marketFilter)
                                    updateViewState { state ->
                                        state.copy(
                                            outrightsFilter = state.outrightsFilter.map { it.copy(isSelected = it.id == marketFilter.id) },
                                            currentPage = SECOND_ITEM,
                                            selectedOutrightTabIndex = state.outrightsFilter.indexOfFirst { it.id == marketFilter.id }.coerceAtLeast(0)
                                        )
                                    }
                                }
                        }
                }
        )
    }

    /**
     * Shows the page and re-marks its chip from the relay value. A filter that is missing or
     * unmatched leaves no chip selected, with index 0.
     */
    private fun showPage(page: DisplayHeaderViewItem) = updateViewState { state ->
        when (page) {
            FIRST_ITEM -> {
                val currentEventMarket = eventFilterRelay.value ?: CompetitionMarketFilter()
                state.copy(
                    marketsFilter = state.marketsFilter.map { it.copy(isSelected = it.id == currentEventMarket.id) },
                    currentPage = page,
                    selectedMarketTabIndex = state.marketsFilter.indexOfFirst { it.id == currentEventMarket.id }.coerceAtLeast(0)
                )
            }
            SECOND_ITEM -> {
                val currentEventMarket = outrightFilterRelay.value ?: CompetitionMarketFilter()
                state.copy(
                    outrightsFilter = state.outrightsFilter.map { it.copy(isSelected = it.id == currentEventMarket.id) },
                    currentPage = page,
                    selectedOutrightTabIndex = state.outrightsFilter.indexOfFirst { it.id == currentEventMarket.id }.coerceAtLeast(0)
                )
            }
        }
    }

    // LIFE CYCLE RELATED BINDINGS
    override fun onResumed() {
        // Tracking runs on every resume. The back-to-top click subscription is registered with
        // addPauseDisposable, and each click asks the view to reset its motion layout.
        trackScreenView()
        addPauseDisposable(
            backToTopManager.observeClicks()
                .subscribe { sendEffect(TransitionMotionLayoutToStart) }
        )
    }

    /**
     * Re-applies only the event filter selection to the state. The outright selection is not
     * re-applied here.
     */
    override fun onStarted() {
        eventFilterRelay.value?.let { current ->
            updateViewState { state -> state.selectMarket(current) }
        }
    }

    /**
     * A tap is ignored before the first header, or when the chip id is not in the header's
     * filters.
     */
    fun selectEventChip(chipViewState: ChipViewState) {
        val currentHeader = currentHeader ?: return
        val filter = currentHeader.marketFilters.firstOrNull { it.id == chipViewState.id } ?: return

        eventFilterRelay.accept(filter)
        updateViewState { state -> state.selectMarket(filter) }
    }

    /**
     * Outright counterpart of selectEventChip, with the same ignore rules.
     */
    fun selectOutrightChip(chipViewState: ChipViewState) {
        val currentHeader = currentHeader ?: return
        val filter = currentHeader.outrightFilters.firstOrNull { it.id == chipViewState.id } ?: return

        outrightFilterRelay.accept(filter)
        updateViewState { state -> state.selectOutright(filter) }
    }

    /**
     * The button is disabled before the ids are checked. With neither id set, it returns with the
     * button still disabled and nothing tracked.
     */
    fun openDetails() {
        updateViewState { viewState -> viewState.copy(statsButtonIsEnable = false) }
        val seasonId = currentHeader?.seasonId
        val ufcEventId = currentHeader?.ufcEventId

        // An arena id takes precedence over a season id when both are present.
        when {
            ufcEventId != null -> sendEffect(DisplayBottomSheetWidget(UfcEventWidgetConfiguration(ufcEventId)))
            seasonId != null -> sendEffect(
                DisplayBottomSheetWidget(
                    RankingCompetitionWidgetConfiguration(
                        seasonId
                    )
                )
            )
            else -> return
        }

        // The navigation competitionId is used when there is no header, and an empty sport name
        // when its sport id is missing.
        val id = currentHeader?.competitionId ?: competitionId
        val sportName = currentHeader?.sportEnum?.id ?: ""
        analyticsManager.trackGenericEvent(CompetitionPageAction(sportName, id))
    }

    /**
     * Drops the stored sources before the base class clears.
     */
    override fun onCleared() {
        eventHeaderRelay = null
        ufcCenterRelay = null
        outrightHeaderRelay = null
        eventErrorRelay = null
        outrightErrorRelay = null
        super.onCleared()
    }

    /**
     * The keys here must match those read at the top of the class. competitionId is required,
     * while missionId and source may be null.
     */
    companion object {
        private const val COMPETITION_ID = "competitionId"
        private const val MISSION_ID = "missionId"
        private const val SOURCE = "source"

        fun buildArguments(competitionId: Long, missionId: String?, source: String?) =
            mapOf(
                COMPETITION_ID to competitionId,
                MISSION_ID to missionId,
                SOURCE to source,
            )
    }

    /**
     * Result of resolvePagerState. It chooses the tab selected in updateHeader, and only
     * BOTH_EVENTS_OUTRIGHT shows the header tabs.
     */
    enum class PagerState {
        ONLY_EVENTS,
        ONLY_OUTRIGHT,
        BOTH_EVENTS_OUTRIGHT,
    }

    interface CompetitionViewModelFactory : AssistedViewModelFactory<CompetitionViewModel>
}
