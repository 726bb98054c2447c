/*
 * Runs the bet builder screen for one event, whose id is read from saved state when the view model
 * is built. The init block keeps the latest data source from the router in two places: a field for
 * one-shot calls, and a BehaviorRelay that feeds the streams. onResumed combines nine sources into
 * one view state per emission: event data, expanded markets, clear ticks, tooltip state, bet slip,
 * filter ids, sub-filter ids, bet mode and edit-bet selections. onSelectionToggled runs a single
 * odds fetch at a time, toggles the slip entry on success, and turns failures into message
 * effects. Filter ids arrive through bindSelectedIds and bindSubSelectedIds, and any change after
 * the first asks the next view state to scroll to top.
 */
package com.jaldavex.pelladex.ui

import android.content.Context
import android.util.Pair
import androidx.lifecycle.SavedStateHandle
import app.analytics2.BetBuilderAnalytics
import betmode.BetMode
import com.jaldavex.architecture.ActivityBaseViewModel
import com.jaldavex.pelladex.data.api.BetBuilderDataSource
import com.jaldavex.pelladex.data.api.BetBuilderDataSourceRouter
import com.jaldavex.pelladex.domain.mapper.doOnCartSelectionData
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import com.jaldavex.pelladex.domain.model.BetBuilderError
import com.jaldavex.pelladex.domain.model.BetBuilderEvent
import com.jaldavex.pelladex.domain.model.findMarketTooltipRequest
import com.jaldavex.compose.common.FullScreenAnimationViewState
import com.jaldavex.compose.common.TaxOption
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.compose.widget.dialog.BasicMessageData
import com.jaldavex.compose.widget.dialog.TransientBasicMessage
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.scoreboard.domain.EventScoreboard
import com.jaldavex.feature.alritor.ui.AlriTorStyle
import com.jaldavex.feature.alritor.ui.AlriTorViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.FeatureFlipSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.match.ui.chips.ChipSubFilterViewState
import com.jaldavex.match.ui.chips.ChipsGroupViewState
import com.jaldavex.sdk.extension.doOnFirstEmission
import com.jaldavex.sdk.extension.replaceFirstOrAppend
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import pelmevo.EditBetRepository
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import resources.BetBuilderStrings
import rules.RulesManager
import app.scoreboard.text.ScoreboardActionMapper
import app.scoreboard.text.ScoreboardTimerViewStateConverter
import app.scoreboard.text.ScoreboardViewStateMapper
import scoreboardformat.ScoreFormatter
import period.type.ScoreboardStyle
import period.type.TimerSize
import scoreboard.viewstate.BadgeState
import scoreboard.viewstate.ScoreboardViewState
import scoreboard.viewstate.TimerViewState
import app.match.DurationType
import analytics5.MarketTooltipOpenEvent
import pelladex.state.BetBuilderEventViewState
import pelladex.state.BetBuilderFilterViewState

class BetBuilderViewModel @AssistedInject constructor(
    @ApplicationContext appContext: Context,
    betBuilderDataSourceProvider: BetBuilderDataSourceRouter,
    private val converter: BetBuilderListViewStateConverter,
    private val marketTooltipsController: MarketTooltipManager,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val startPollingUseCase: FeatureFlipSlipUseCase,
    private val scoreboardViewStateConverter: ScoreboardViewStateMapper,
    private val scoreboardTimerViewStateConverter: ScoreboardTimerViewStateConverter,
    private val scoreboardActionViewStateConverter: ScoreboardActionMapper,
    private val rulesManager: RulesManager,
    private val analyticsManager: BetBuilderAnalytics,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val editBetRepository: EditBetRepository,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    private val getBetSlipUseCase: ObserveBetSlipUseCase,
    @Assisted savedStateHandle: SavedStateHandle,
    @Assisted private val alriTorViewModel: AlriTorViewModel
) : ActivityBaseViewModel<BetBuilderEventViewState, BetBuilderViewEvent>(appContext, BetBuilderEventViewState()) {

    /**
     * The key must match the one read into eventId below, and the value must be a Long, or the !!
     * there fails while the view model is being built.
     */
    companion object {
        fun createArgs(eventId: Long) = mapOf(
            "eventId" to eventId
        )
    }

    @AssistedFactory
    interface Factory {
        fun create(
            savedStateHandle: SavedStateHandle,
            alriTorViewModel: AlriTorViewModel
        ): BetBuilderViewModel
    }

    /**
     * Null until the router's first emission, so every one-shot call below goes through ?. and
     * does nothing before then.
     */
    private var dataSource: BetBuilderDataSource? = null
    /**
     * Replays the newest source to each subscriber, so a resume after the source arrived still
     * receives it.
     */
    private val dataSourceRelay = BehaviorRelay.create<BetBuilderDataSource>()
    private val eventId: Long = savedStateHandle.get<Long>("eventId")!!
    /**
     * Id of the selection whose odds fetch is in flight; it is handed to the converter, and while
     * it is non-null, further toggles are ignored.
     */
    private var pendingSelectionId: Long? = null
    /**
     * Set by the filter-id streams and read then cleared inside updateViewState, so each filter
     * change requests one scroll to top on the next built view state.
     */
    private var refreshPending = false
    /**
     * Starts with an empty list so combineLatest can emit before any market is toggled, and so
     * getExpandedData never sees null.
     */
    private val expandedDataRelay = BehaviorRelay.createDefault<List<MarketExpandedData>>(listOf())
    /**
     * Has no initial value; each tick only forces combineLatest to rebuild the items with the
     * current pendingSelectionId.
     */
    private val clearSelectionRelay = PublishRelay.create<Unit>()
    /**
     * Both id lists start empty, so their streams have a value before anything is bound.
     */
    private val subSelectedIdsRelay = BehaviorRelay.createDefault<List<String>>(listOf())
    private val selectedIdsRelay = BehaviorRelay.createDefault<List<String>>(listOf())

    /**
     * Uses addDisposable rather than a pause disposable, so the data source keeps being tracked
     * while the screen is paused.
     */
    init {
        addDisposable(
            betBuilderDataSourceProvider.getBetBuilderEvent(eventId)
                .subscribe {
                    dataSource = it
                    dataSourceRelay.accept(it)
                }
        )
    }

    /**
     * Distinct union of all market categories; for example, markets with [a, b] and [b, c] give
     * [a, b, c].
     */
    private val BetBuilderEvent.marketIds: List<String>
        get() = this.markets.map { market -> market.categories }.flatten().distinct()

    /**
     * Keeps the order of marketFilters, drops the "All" filter and drops filters that no market
     * carries, so no chip leads to an empty list.
     */
    private fun BetBuilderEvent.getMarketFilterChips(): List<ChipViewState> {
        val marketIds = this.marketIds
        return this.marketFilters
            .filter { filter -> filter.id != "All" }
            .filter { filter -> marketIds.contains(filter.id) }
            .map { ChipViewState(id = it.id, name = it.name) }
    }

    /**
     * Takes the sub-filters of the filter whose id equals currentFilter, only if some market
     * carries that id; a filter whose selections are null adds nothing, and when no filter
     * matches, the list is empty.
     */
    private fun BetBuilderEvent.getSubFilterChips(currentFilter: String): List<ChipViewState> {
        val marketIds = this.marketIds
        return this.marketFilters
            .filter { filter -> filter.id == currentFilter }
            .filter { filter -> marketIds.contains(filter.id) }
            .mapNotNull {
                it.selections?.map { subFilter ->
                    ChipViewState(id = subFilter.id, name = subFilter.name)
                }
            }.flatten()
    }

    /**
     * Each chip gets its position and a selected flag; for example, chips [x, y] with selected [y]
     * give (x, 0, false) and (y, 1, true).
     */
    private fun buildChips(
        filters: List<ChipViewState>,
        subFilterSelectedIds: List<String>
    ): List<ChipSubFilterViewState> {
        return filters.mapIndexed { index, chip ->
            ChipSubFilterViewState(
                chip.id,
                chip.name,
                index,
                subFilterSelectedIds.contains(chip.id)
            )
        }.toList()
    }

    /**
     * Without a title, the generic error title is used; the button always reads the ok string.
     */
    private fun createMessage(message: String, title: String? = null) = BasicMessageData(
        title ?: getString(BetBuilderStrings.errorTitle),
        message,
        getString(BetBuilderStrings.ok)
    )

    // The relay replays its current value on subscription: skip it so that only later changes
    // request a scroll to top, and start with the current value instead.
    private fun createSelectedIdsStream(): Observable<List<String>> =
        selectedIdsRelay.hide().skip(1)
            .doOnNext { refreshPending = true }
            .startWith(selectedIdsRelay.value)

    /**
     * Same skip-then-start pattern as createSelectedIdsStream, applied to the sub-filter ids.
     */
    private fun createSubSelectedIdsStream() =
        subSelectedIdsRelay.skip(1)
            .doOnNext { refreshPending = true }
            .startWith(subSelectedIdsRelay.value)

    private fun hasPendingSelection() = pendingSelectionId != null

    /**
     * The !! holds because the relay is created with a default value.
     */
    private fun getExpandedData() = expandedDataRelay.value!!

    /**
     * Lives for the whole view model; each value replaces the filter list, and its first element
     * is taken as the active filter when the view state is built.
     */
    fun bindSelectedIds(selectedIdsRelay: Observable<List<String>>) {
        addDisposable(selectedIdsRelay.subscribe(this.selectedIdsRelay::accept))
    }

    fun bindSubSelectedIds(subSelectedIdsRelay: Observable<List<String>>) {
        addDisposable(subSelectedIdsRelay.subscribe(this.subSelectedIdsRelay::accept))
    }

    /**
     * Every subscription here is a pause disposable, so each resume rebuilds them and the behavior
     * relays replay their current values.
     */
    override fun onResumed() {
        addPauseDisposable(
            marketTooltipsController.tooltipObservable
                .subscribe {
                    // A loaded tooltip, whether requested by onMarketTooltipClicked or not,
                    // reaches the screen as a Default effect.
                    sendEffect(BetBuilderViewEvent.Default(it.title, it.message))
                }
        )

        // switchMap follows only the newest data source and drops the stream of the previous one;
        // the cast treats its events as BetBuilderEvent.
        @Suppress("UNCHECKED_CAST")
        val dataStream = dataSourceRelay.switchMap { it.observeEvents() as Observable<BetBuilderEvent> }

        // combineLatest waits until every source has emitted, and the publish relay has no value,
        // so without startWith no view state would be built before the first toggle.
        val clearSelectionStream =
            clearSelectionRelay.startWith(Unit)
        // Its getOrNull() value is what the converter receives.
        val marketsDescriptionLoaded =
            marketTooltipsController.state

        val betSlipStream = getBetSlipUseCase.observe()
        val selectedIdsStream = createSelectedIdsStream()
        val subSelectedIdsStream = createSubSelectedIdsStream()
        val betModeStream = editBetRepository.observeBetMode()
        val selectionsFromEditBetStream = getSelectionsFromEditedBetUseCase.observeBetSlip()

        // Emits only once all nine sources have a value, then again on any change; each emission
        // rebuilds the whole view state.
        val subscription = Observable.combineLatest(
            dataStream,
            expandedDataRelay,
            clearSelectionStream,
            marketsDescriptionLoaded,
            betSlipStream,
            selectedIdsStream,
            subSelectedIdsStream,
            betModeStream,
            selectionsFromEditBetStream
        ) { event, isExpandData, _, marketsDescriptionIsLoading, currentBetSlip, currentFilters,
            subFilterSelectedIds,
            betMode,
            selectionsFromEditBet ->
            val filterChips = event.getMarketFilterChips()
            // The first selected id is the active filter; with an empty list it is null and
            // orEmpty is used for the lookups.
            val selectedFilter = currentFilters.firstOrNull()
            val subFilterChips = event.getSubFilterChips(selectedFilter.orEmpty())
            val isLive = event.scoreboard.isLive
            // Counted after the "All" filter and filters without markets are removed, so it is
            // true only with two or more real chips.
            val hasMultipleFilters = filterChips.size > 1
            val chipsGroup = ChipsGroupViewState(
                filters = filterChips,
                selectedFilters = currentFilters,
                subFilterData = selectedFilter.orEmpty() to buildChips(
                    subFilterChips,
                    subFilterSelectedIds
                ),
                subFilterSelectedIds = subFilterSelectedIds
            )

            // In edit mode, odds are disabled when the edited bet already holds a selection on
            // this event; the id is compared as text, so 42 matches "42".
            val shouldDisableOdds = when (betMode) {
                BetMode.BET -> false
                BetMode.EDIT_BET -> selectionsFromEditBet.any {
                    it.event.id == eventId.toString()
                }
            }

            // refreshPending is read and cleared in the same update, so one filter change yields
            // exactly one scrollToTopRequest = true.
            updateViewState { currentState ->
                val refreshing = refreshPending
                refreshPending = false
                // Slip selection ids are converted to Long for the converter, the same type as
                // pendingSelectionId.
                val selectedIds = currentBetSlip.selections.map { it.id.toLong() }
                val items =
                    converter.convert(
                        event.markets,
                        isExpandData,
                        marketsDescriptionIsLoading.getOrNull(),
                        pendingSelectionId,
                        selectedIds,
                        event.contestants,
                        selectedFilter,
                        subFilterSelectedIds,
                        hasMultipleFilters,
                        isLive,
                        shouldDisableOdds
                    )
                val filterViewState =
                    BetBuilderFilterViewState(chipsGroup, hasMultipleFilters, currentFilters)

                // The screen's event id comes from the scoreboard data, not from the saved-state
                // eventId.
                val scoreboardEventId = event.scoreboard.event.eventId

                // A non-live event shows no scoreboard, while the action badge and timer still
                // come from the scoreboard data when it has them.
                val scoreboardViewState = if (isLive) {
                    scoreboardViewStateConverter.toViewState(event.scoreboard, ScoreboardStyle.Full, false)
                } else {
                    ScoreboardViewState.NoneState
                }

                val actionViewState = event.scoreboard.data?.type?.action?.let {
                    scoreboardActionViewStateConverter.mapAction(it, ScoreboardStyle.Full)
                } ?: BadgeState.BadgeNone

                val timerViewState = event.scoreboard.data?.timer?.let {
                    scoreboardTimerViewStateConverter.toTimerViewState(it, DurationType.Long, TimerSize.Default)
                } ?: TimerViewState.NoTimer

                // The cart view is shown only in BET mode.
                val isBet = betMode == BetMode.BET

                currentState.copy(
                    eventId = scoreboardEventId,
                    scoreboardViewState = scoreboardViewState,
                    timerViewState = timerViewState,
                    actionViewState = actionViewState,
                    isRefreshing = false,
                    items = items,
                    filterViewState = filterViewState,
                    isLive = isLive,
                    scrollToTopRequest = refreshing,
                    cartViewVisible = isBet
                )

            }
            // Returning the event lets doOnFirstEmission track page display once, and only for a
            // Full scoreboard. On error, a closed live match empties the items, hides the filters,
            // stops the timer and formats the last scoreboard, while LiveNotAllowed becomes an
            // effect. The empty error consumer stops the error from being rethrown, and the stream
            // then stays ended until the next resume rebuilds it. subscribeOn makes the
            // subscription work start on the io scheduler.
            event
        }.doOnFirstEmission { event ->
            (event.scoreboard.event as? EventScoreboard.Full)?.let { scoreboard ->
                analyticsManager.trackBetBuilderPageDisplayed(
                    event.scoreboard.isLive,
                    scoreboard.sportEnum.id,
                    scoreboard.competitionId,
                    eventId
                )
            }
        }.doOnError { exception ->
            when (exception) {
                is LiveMatchClosedException -> updateViewState { currentState ->
                    currentState.copy(
                        scoreboardViewState = ScoreFormatter.format(currentState.scoreboardViewState),
                        timerViewState = TimerViewState.NoTimer,
                        isRefreshing = false,
                        items = listOf(),
                        filterViewState = currentState.filterViewState.copy(
                            visible = false
                        ),
                        emptyViewVisible = true
                    )
                }

                is BetBuilderError.LiveNotAllowed -> sendEffect(BetBuilderViewEvent.ShowLiveNotAllowed)
            }
        }.subscribeOn(Schedulers.io()).subscribe({ }, { })

        // Disposed on pause, so the combined stream runs only while the screen is resumed.
        addPauseDisposable(subscription)

        // Checked on every resume; while rules still have to be shown, each resume sends Dismiss.
        if (rulesManager.shouldShowRules()) {
            sendEffect(BetBuilderViewEvent.Dismiss)
        }
    }

    /**
     * The slip refresh subscription lives from start to stop, outside the pause/resume cycle.
     */
    override fun onStarted() {
        addStopDisposable(startPollingUseCase.observeSlipRefresh().subscribe())
    }

    /**
     * Starts the full-screen animation for the type; onTypeChanged later sets the flag back to
     * false.
     */
    fun selectBetBuilderType(type: TaxOption) {
        updateViewState { currentState ->
            currentState.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(true, type))
        }
    }

    fun setVisible(isVisible: Boolean) {
        updateViewState { currentState ->
            currentState.copy(isBackToTopExtraPaddingVisible = isVisible)
        }
    }

    fun onBackPressed() {
        sendEffect(BetBuilderViewEvent.Back)
    }

    /**
     * Entries match on both id and type, so two entries with the same id but different types stay
     * separate; the new list goes into the relay and rebuilds the view state.
     */
    fun toggleExpanded(expandedData: MarketExpandedData) {
        expandedDataRelay.accept(
            getExpandedData().replaceFirstOrAppend(expandedData) {
                it.id == expandedData.id && it.type == expandedData.type
            }
        )
    }

    /**
     * Ends the animation, then sets a banner style on alriTorViewModel only for MULTI_PLUS and
     * SUPER_SUB; any other option leaves the banner as it was.
     */
    fun onTypeChanged(type: TaxOption) {
        updateViewState { currentState ->
            currentState.copy(fullScreenAnimationViewState = FullScreenAnimationViewState(false, type))
        }
        when (type) {
            TaxOption.MULTI_PLUS -> {
                alriTorViewModel.setBannerType(AlriTorStyle.MULTI_PLUS)
            }

            TaxOption.SUPER_SUB -> {
                alriTorViewModel.setBannerType(AlriTorStyle.SUPER_SUB)
            }

            else -> {}
        }
    }

    fun acknowledgeRules() {
        rulesManager.acknowledge()
    }

    /**
     * isRefreshing stays true until the combined stream next builds a view state, which sets it
     * back to false.
     */
    fun resetBetBuilder() {
        updateViewState {
            it.copy(isRefreshing = true)
        }
        dataSource?.reset()
    }

    /**
     * Only one toggle runs at a time. The pending id is set and a clear tick rebuilds the items
     * with it before the odds arrive.
     */
    fun onSelectionToggled(selectionId: Long, marketId: Long, coinLocation: Pair<Int, Int>) {
        if (hasPendingSelection()) {
            return
        }

        pendingSelectionId = selectionId
        clearSelectionRelay.accept(Unit)

        dataSource?.fetchOdds(
            selectionId,
            marketId
        )?.let {
            // The pending id is cleared on success or error before the subscriber runs. If the
            // fetch is disposed first, for example on pause, the pending id is also cleared and a
            // tick redraws the items.
            it.doOnEvent { _, _ -> pendingSelectionId = null }
                ?.doOnDispose {
                    pendingSelectionId = null
                    clearSelectionRelay.accept(Unit)
                }?.subscribe(
                    { isAdded ->
                        dataSource?.getEvent()?.let { betBuilderEvent ->
                            betBuilderEvent.doOnCartSelectionData(
                                selectionId,
                                coinLocation
                            ) { cartSelectionData ->
                                // The slip entry and its context come from the cart selection data.
                                toggleSelectionUseCase.toggleSelection(
                                    cartSelectionData.toSelectionItem(),
                                    cartSelectionData.toBettingSelection()
                                )
                                // The slip entry is toggled in every case, but the coin only flies
                                // to the slip when isAdded is true; false or null skips it.
                                if (isAdded == true) {
                                    coinLocationUseCase.animateCoin(
                                        listOf(selectionId.toString()),
                                        Pair(coinLocation.first.toFloat(), coinLocation.second.toFloat())
                                    )
                                }
                            }
                        }
                    },
                    { exception ->
                        when (exception) {
                            is BetBuilderError.ApiError -> {
                                // An ApiError is tracked by its code and shown with its own title
                                // and text, a ToggleSelection error shows nothing, and any other
                                // error shows the generic message.
                                analyticsManager.trackSportBetSelectedError(exception.code.toString())
                                createMessage(
                                    message = exception.msg,
                                    title = exception.title
                                )
                            }

                            is BetBuilderError.ToggleSelection -> {
                                null
                            }

                            else -> {
                                createMessage(
                                    message = getString(BetBuilderStrings.genericError)
                                )
                            }
                        }?.let { message ->
                            sendEffect(
                                BetBuilderViewEvent.ShowMessage(
                                    TransientBasicMessage(message)
                                )
                            )
                        }

                        // pendingSelectionId is already null here, so this tick rebuilds the items
                        // without the pending id.
                        clearSelectionRelay.accept(Unit)
                    }
                )?.let { disposable ->
                    addPauseDisposable(disposable)
                }
        }
    }

    /**
     * The data source cache is cleared after the base class cleanup; nothing happens if no source
     * ever arrived.
     */
    override fun onCleared() {
        super.onCleared()
        dataSource?.clearCache()
    }

    fun onDismiss() {
        sendEffect(BetBuilderViewEvent.Dismiss)
    }

    /**
     * Does nothing without a data source or a matching request. Otherwise it tracks the open and
     * starts the load, whose result arrives through tooltipObservable as a Default effect.
     */
    fun onMarketTooltipClicked(marketId: Long) {
        dataSource?.getEvent()?.findMarketTooltipRequest(
            marketId
        )?.let { request ->
            matchAnalyticsManager.trackMarketTooltipOpen(
                MarketTooltipOpenEvent(request.marketId, request.title)
            )
            marketTooltipsController.loadTooltip(request)
        }
    }
}
