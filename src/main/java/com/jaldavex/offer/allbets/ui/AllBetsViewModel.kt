/*
 * Drives the all-bets listing screen: a paging controller, obtained once from the repository at
 * construction, loads pages of competition events filtered by the selected sport chips and a live
 * flag, and the view model turns each page into event-card and chip view states. User input
 * arrives through onAction, which edits the chip selection, live flag, scroll or filter opacity,
 * or turns odds taps and event taps into selection toggles and navigation effects. On every resume
 * it subscribes to the controller's streams plus bet mode and selection streams, rebuilds the
 * cards whenever any of them changes, and restarts loading from the first page. The chip set, the
 * live flag, the sport filters and the last page of events are state shared between the page
 * request lambda, the handlers and the combined stream.
 */
package com.jaldavex.offer.allbets.ui

import android.content.Context
import pelmevo.EditBetRepository
import analytics.BettingAnalyticsTracker
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import android.util.Pair
import app.betting.Selection2
import betmode.BetMode
import app.eventcard.EventCardViewStateConverter
import app.factory.SportEnumConverter
import app.markets.CompetitionEvent
import app.parse.findSportCode
import resources.R
import app.scroll.ScrollController
import app.scroll.ScrollData
import calendar.CalendarPagingSource
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.offer.allbets.data.AllBetsPagingRepository
import com.jaldavex.offer.core.ui.extensions.dispatchMarketSelection
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch
import com.jaldavex.sdk.extension.reportDuplicates
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import viewmodel.BaseViewModelFactory
import sport.filter.CalendarParameters
import sport.filter.SportFilter
import sport.filter.SportFilters

/**
 * Most handlers and onResumed dereference the lateinit paging controller, so they need pagedOffers
 * to have emitted at least once before they run; before that they throw
 * UninitializedPropertyAccessException.
 */
class AllBetsViewModel(
    appContext: Context,
    private val editBetRepository: EditBetRepository,
    private val sportAnalyticsManager: BettingAnalyticsTracker,
    private val eventCardViewStateConverter: EventCardViewStateConverter,
    private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    private val scrollController: ScrollController,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    private val sportEnumConverter: SportEnumConverter,
    getCalendarUseCase: CalendarPagingSource,
    allBetsDataSourceProvider: AllBetsPagingRepository
) : FragmentBaseViewModel<AllBetsViewState, AllBetsUiAction>(
    appContext = appContext,
    initialViewState = AllBetsViewState()
) {

    interface ActionHandler : BaseViewModelFactory<AllBetsViewModel>

    /**
     * Sent as withLive in every page request and flipped by resetAndReloadWithState; it starts
     * true, so the first pages are requested with live events.
     */
    private var canLoadMore = true
    private lateinit var allBetsDataSource: LegacyPagingController
    /**
     * Holds the events of the last DataReady page, used to find an event for navigation and odds
     * taps and as the previous event passed to the card converter.
     */
    private var events = emptyList<CompetitionEvent>()

    /**
     * Created with an empty default, so the relay always has a value and the non-null assertion in
     * currentSelectedChipIds holds.
     */
    private val selectedChipIdsRelay = BehaviorRelay.createDefault<Set<String>>(setOf())

    private val selectedChipIds: Observable<List<String>> = selectedChipIdsRelay.map { it.toList() }


    /**
     * Only ScrollToTop is ever pushed here, after a reload or a resume, so the screen starts again
     * at the top of the list.
     */
    private val actionRelay = PublishRelay.create<AllBetsUiEvent>()
    val actions: Observable<AllBetsUiEvent> = actionRelay

    /**
     * Refreshed from each combined emission and read lazily by the calendar parameters lambda, so
     * the next page request uses the filters of the latest page.
     */
    private var sportFilters = emptyList<SportFilter>()

    /**
     * The parameters are a lambda rather than a value, so every page load reads the current chips,
     * filters and live flag instead of those present at construction.
     */
    init {
        addDisposable(
            allBetsDataSourceProvider.pagedOffers(
                calendarParameters = {
                    CalendarParameters.create(
                        availableFilters = sportFilters,
                        selectedFilterIds = currentSelectedChipIds().toList(),
                        withLive = canLoadMore
                    )
                },
                pagingUseCase = getCalendarUseCase,
                scrollController = scrollController,
            ).subscribe { allBetsDataSource = it }
        )
    }

    private fun showLoading() {
        sendEffect(AllBetsUiAction.AllBetsDisplaySuspendedOddsTooltip.instance)
    }

    /**
     * Makes one chip per sport filter, in filter order, plus a trailing "other" chip when the
     * filters report one; a chip is selected when its id is in selectedIds and outlined only when
     * it is not selected.
     */
    private fun buildSportChips(filters: SportFilters, selectedIds: List<String>) = buildList {
        filters.filters.map { sportFilter ->
            val isSelected = selectedIds.any { selectedChip -> sportFilter.sportId == selectedChip }
            ChipViewState(
                id = sportFilter.sportId,
                name = sportFilter.name,
                iconRes = sportEnumConverter.toIconRes(sportFilter.sportId.findSportCode()),
                isSelected = isSelected,
                hasOutline = !isSelected,
            )
        }.forEach { add(it) }

        if (filters.hasOtherFilter) {
            val isSelected = selectedIds.any { it == "other" }
            add(
                ChipViewState(
                    id = "other",
                    name = getString(R.string.other),
                    isSelected = isSelected,
                    hasOutline = !isSelected,
                )
            )
        }
    }


    /**
     * Toggles one chip id: an id already selected is removed, a new one is added and remembered as
     * lastFilterClicked so the chip row can reselect that tab once the next page arrives.
     */
    private fun toggleChip(chipViewState: ChipViewState) {
        val currentFilters = currentSelectedChipIds()
        val newFilters = currentFilters.toMutableList()
        if (currentFilters.contains(chipViewState.id)) {
            newFilters.remove(chipViewState.id)
        } else {
            updateViewState {
                it.copy(
                    filtersViewStates = it.filtersViewStates.copy(
                        lastFilterClicked = chipViewState.id
                    )
                )
            }

            newFilters.add(chipViewState.id)
        }
        selectedChipIdsRelay.accept(newFilters.toSet())
        // The list is loaded again with the new selection (the pager reads it).
        reloadFromStart()
    }

    /**
     * The live flag is inverted through canLoadMore: with liveFilterSelected false, canLoadMore
     * becomes true and the state stores true; a second call turns both back to false.
     */
    private fun resetAndReloadWithState() {
        updateViewState {
            canLoadMore = !it.filtersViewStates.liveFilterSelected
            it.copy(
                refreshLoadingVisible = true,
                filtersViewStates = it.filtersViewStates.copy(
                    liveFilterSelected = canLoadMore
                )
            )
        }
        // The scroll event goes out before the reset so the list is at the top when the first page
        // of the new request arrives.
        actionRelay.accept(AllBetsUiEvent.ScrollToTop.instance)
        allBetsDataSource.reset()
        allBetsDataSource.loadNext()
    }

    /**
     * Both position components must be Numbers or the casts throw; for (120.7, 300.2) the market
     * dispatch gets (120, 300.2f) while the coin animation gets (120.7f, 300.2f).
     */
    private fun onOddsClicked(oddsClickData: OddsClickData) {
        val posX = oddsClickData.oddViewPos.first as Number
        val posY = oddsClickData.oddViewPos.second as Number
        events.dispatchMarketSelection(
            matchId = oddsClickData.parentId,
            oddsId = oddsClickData.marketSelectionId,
            oddViewPos = Pair(posX.toInt(), posY.toFloat()),
            onMarketSelected = {
                val selectedItem = it.toSelectionItem()
                val bettingSelection = it.toBettingSelection()
                val listOfSelection = listOf(selectedItem.id)
                toggleSelectionUseCase.toggleSelection(selectedItem, bettingSelection)
                coinLocationUseCase.animateCoin(
                    selectionIds = listOfSelection,
                    coinLocation = Pair(posX.toFloat(), posY.toFloat())
                )
            }
        )
    }

    private fun scrollTo(scrollData: ScrollData) {
        scrollController.updateScrollData(scrollData)
    }

    /**
     * Reset empties the paging controller and loadNext requests the first page, which reads the
     * current chip selection through the parameters lambda.
     */
    private fun reloadFromStart() {
        updateViewState { it.copy(refreshLoadingVisible = true) }
        allBetsDataSource.reset()
        allBetsDataSource.loadNext()
    }

    private fun currentSelectedChipIds() = selectedChipIdsRelay.value!!

    /**
     * Does nothing when the id is not in the last loaded page.
     */
    private fun openEvent(eventId: Long) {
        events.firstOrNull { it.eventId == eventId }?.also {
            sendEffect(
                AllBetsUiAction.AllBetsGoToMatchDetails(
                    it.eventId,
                    it.competitionUuid,
                )
            )
        }
    }

    /**
     * OpenEvent and OpenEventFromCard take the same path, while BackToTop calls the controller's
     * refresh instead of the reset and loadNext pair.
     */
    fun onAction(action: AllBetsAction) {
        when (action) {
            is ClickOnOdds -> onOddsClicked(
                OddsClickData(
                    parentId = action.eventId,
                    marketSelectionId = action.selectionId,
                    oddViewPos = action.coinLocation
                )
            )

            is ResetAndReload -> resetAndReloadWithState()

            is FilterSport -> toggleChip(action.chipViewState)

            is OpenEvent -> openEvent(action.eventId)

            is OpenEventFromCard -> openEvent(action.eventId)

            is ShowLoading -> showLoading()

            is AllBetsAction.Scroll -> scrollTo(scrollData = action.scrollData)

            is AllBetsAction.Refresh -> reloadFromStart()

            is AllBetsAction.UpdateFilterOpacity -> updateViewState {
                it.copy(
                    filtersViewStates = it.filtersViewStates.copy(
                        backgroundOpacity = action.opacity
                    )
                )
            }

            is AllBetsAction.BackToTop -> allBetsDataSource.refresh()
        }
    }

    /**
     * The subscriptions below are added with addPauseDisposable and are made again on every
     * resume.
     */
    override fun onResumed() {
        super.onResumed()

        sportAnalyticsManager.trackOpenScreenAndSubUniverse(
            "Homepage/AllBets"
        )

        addPauseDisposable(
            allBetsDataSource.observeItems()
                .subscribe {
                    // Any item emission hides both the pull-to-refresh and the shimmer loaders,
                    // whatever the page holds.
                    updateViewState {
                        it.copy(
                            refreshLoadingVisible = false,
                            shimmerLoadingVisible = false,
                        )
                    }
                }
        )

        // combineLatest emits only after all five sources have produced a value, then again
        // whenever any one of them changes, so a bet mode or selection change rebuilds the cards
        // without a new page.
        addPauseDisposable(
            Observable.combineLatest(
                allBetsDataSource.observeLoading(),
                allBetsDataSource.observeErrors(),
                editBetRepository.observeBetMode(),
                getToggledSelectionsUseCase.observeSelectionIds(),
                getSelectionsFromEditedBetUseCase.observeBetSlip()
            ) { items: Any, filtersInfo: Any, betMode: BetMode, selectionIds: List<String>, selections: List<Selection2> ->
                // The errors stream of the paging controller carries the page's additional info: the sport filters.
                val filters = filtersInfo as SportFilters
                // Stored before the event type is checked, so filters from a Reset emission are
                // also used by the next request.
                sportFilters = filters.filters
                when (items) {
                    is PagingEvent.Reset -> {
                        updateViewState {
                            it.copy(shimmerLoadingVisible = true)
                        }
                    }

                    is PagingEvent.DataReady -> {

                        // Selection ids from the bet being edited are added to the toggled ids and
                        // duplicates dropped, so an odd counts as selected if it is in either
                        // source.
                        val eventIdsFromEditBet = selections.map { it.id }
                        val mergedSelectionIds = (selectionIds + eventIdsFromEditBet).distinct()

                        val cardEvents = items.data.filterIsInstance<CompetitionEvent>()
                        cardEvents.reportDuplicates("AllBetsViewModel") { cardEvent -> cardEvent.eventId }
                        val eventCardViewStates = cardEvents
                            .map { calendarEvent ->
                                eventCardViewStateConverter.toEventCardViewState(
                                    calendarEvent.copy(
                                        layout = calendarEvent.layout.map {
                                            // Every odd of an event is disabled or enabled
                                            // together, depending on whether the bet mode reports
                                            // a selection for that event among the edited bet's
                                            // selections.
                                            it.copy(
                                                oddsSelection = it.oddsSelection.copy(
                                                    isDisabled = betMode.hasSelectionForMatch(
                                                        matchId = calendarEvent.eventId.toString(),
                                                        selections = selections
                                                    )
                                                )
                                            )
                                        }
                                    ),
                                    events.firstOrNull { it.eventId == calendarEvent.eventId },
                                    mergedSelectionIds,
                                    showPreMatchMarket = false,
                                    showPromoStream = false,
                                    showSurebetFilteredBadge = false,
                                    showMarketCount = true
                                )
                            }.distinctBy { it.eventId }
                        // Replaced only on DataReady, so openEvent and odds taps use the page that
                        // is on screen.
                        events = cardEvents
                        updateViewState {
                            val selectedIds = selectedChipIdsRelay.value.orEmpty().toList()
                            val filtersData = buildSportChips(filters, selectedIds)

                            // For chips football, tennis and other with lastFilterClicked tennis
                            // the index is 1; when no chip matches, such as after that sport
                            // leaves the filters, the first tab is selected.
                            val index = filtersData.indexOfFirst { sportFilterViewState ->
                                sportFilterViewState.id == it.filtersViewStates.lastFilterClicked
                            }
                            val selectedTabIndex = if (index != -1) index else 0

                            it.copy(
                                refreshLoadingVisible = false,
                                shimmerLoadingVisible = false,
                                nextPageLoading = items.loadingNextPage,
                                eventCardViewStates = eventCardViewStates,
                                filtersViewStates = it.filtersViewStates.copy(
                                    filtersData = filtersData,
                                    selectedTabIndex = selectedTabIndex,
                                )
                            )
                        }

                    }
                }
            }.subscribe())

        // The relay replays its current value, so take(1) fires at once and each resume reloads
        // from the first page with the current chips.
        addPauseDisposable(selectedChipIds
            .take(1)
            .subscribe {
                allBetsDataSource.reset()
                allBetsDataSource.loadNext()

                updateViewState { it.copy(refreshLoadingVisible = true) }
                actionRelay.accept(AllBetsUiEvent.ScrollToTop.instance)
            }
        )
    }

    companion object
}
