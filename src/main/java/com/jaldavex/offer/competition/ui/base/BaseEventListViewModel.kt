package com.jaldavex.offer.competition.ui.base

import android.content.Context
import android.util.Pair
import androidx.lifecycle.SavedStateHandle
import app.betting.Selection2
import app.competition.info.CompetitionCardEvent
import app.competition.info.CompetitionSportInfo
import app.factory.SportEnumConverter
import app.markets.CompetitionEvent
import app.scroll.ScrollController
import betmode.BetMode
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import com.jaldavex.architecture.BaseViewModel
import com.jaldavex.compose.widget.chip.ChipViewState
import com.jaldavex.core.paging.PagedDataLoader
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.regularcompetition.CompetitionListController
import com.jaldavex.offer.core.ui.extensions.dispatchMarketSelection
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import lifecycle.FragmentState
import pelmevo.EditBetRepository
import state.VisibilityState
import java.util.Date

/**
 * The event list of one sport or of a set of competitions, paged by [CompetitionPager] and
 * filtered by market type chips. Subclasses name the list and track their screen in [loadEvents].
 */
abstract class BaseEventListViewModel(
    appContext: Context,
    val scrollController: ScrollController,
    private val competitionCardViewStateConverter: CompetitionItemsMapper,
    private val editBetRepository: EditBetRepository,
    savedStateHandle: SavedStateHandle,
    private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
    private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    private val sportEnumConverter: SportEnumConverter,
    private val baseEventListDataSourceProvider: CompetitionPager,
    private val getAllOfferUseCase: PagedDataLoader,
) : BaseViewModel<BaseEventListViewState>(appContext, BaseEventListViewState(), savedStateHandle) {

    val missionId: String? = savedStateHandle["missionId"]
    private val trackerDetails: String? = savedStateHandle["trackerDetails"]

    /** The sport id the list shows; analytics and the mission banner read it. */
    abstract val listSportId: String

    /** The flag beside the title; Gone unless a subclass has one. */
    open val betModeState: VisibilityState = VisibilityState.Gone

    /** Competition ids the list is limited to; empty for a whole sport. */
    open val firstItems: List<Long> = emptyList()

    /** Days the list is limited to; empty for no date limit. */
    open val secondItems: List<Date> = emptyList()

    /** The name the pager tells the list kind by. */
    abstract fun getSelectionLabel(): String

    abstract fun getCompetitionLabel(competition: CompetitionSportInfo?): String

    /** Runs on each resume, before the list is loaded again. */
    open fun loadEvents() = Unit

    private var pagingController: LegacyPagingController? = null
    private var pagingSubscription: Disposable? = null
    private var events: List<CompetitionEvent> = emptyList()
    private var marketTypeCode: String? = null

    private fun parameters() = BaseEventListParameters(
        sportCode = listSportId,
        marketType = marketTypeCode,
        dates = secondItems,
        competitionIds = firstItems,
    )

    /**
     * Pages are loaded while the screen is resumed. The paging stream is made on the first resume,
     * once the subclass has its arguments.
     */
    fun observeSwipeEvents(lifecycleEvents: Observable<FragmentState>) {
        lifecycleEvents.subscribe { event ->
            when (event) {
                FragmentState.RESUME -> {
                    loadEvents()
                    if (pagingSubscription == null) {
                        pagingSubscription = observePaging().also { it.addDisposable() }
                    } else {
                        resetAndReload()
                    }
                }
                else -> Unit
            }
        }.addDisposable()
    }

    private fun observePaging(): Disposable =
        baseEventListDataSourceProvider.createPagingStream(
            tag = { getSelectionLabel() },
            parameters = { parameters() },
            pagingUseCase = getAllOfferUseCase,
            scrollController = scrollController,
        ).switchMap { controller ->
            pagingController = controller
            controller.reset()
            controller.loadNext()
            Observable.combineLatest(
                controller.observeLoading(),
                editBetRepository.observeBetMode(),
                getToggledSelectionsUseCase.observeSelectionIds(),
                getSelectionsFromEditedBetUseCase.observeBetSlip(),
            ) { items: Any, betMode: BetMode, selectionIds: List<String>, selections: List<Selection2> ->
                if (items is PagingEvent.DataReady) {
                    onEvents(items.data.filterIsInstance<CompetitionCardEvent>(), betMode, selectionIds, selections)
                }
            }
        }.subscribe()

    private fun onEvents(
        cards: List<CompetitionCardEvent>,
        betMode: BetMode,
        selectionIds: List<String>,
        selections: List<Selection2>,
    ) {
        // Edited-bet selections count as chosen too, as on the other event lists.
        val mergedSelectionIds = (selectionIds + selections.map { it.id }).distinct()
        val newEvents = cards.map { it.cardEvent }
        val items = competitionCardViewStateConverter.mapToItems(
            newEvents,
            events,
            mergedSelectionIds,
            betMode,
            selections,
        )
        // Kept after the mapping, which compares each card with the previous list.
        events = newEvents
        val competition = cards.firstOrNull()?.competitionSportInfo
        updateViewState {
            it.copy(
                title = getCompetitionLabel(competition),
                sportIconRes = competition?.let { info -> sportEnumConverter.toIconRes(info.sportEnum) } ?: it.sportIconRes,
                sportIconVisible = competition != null && sportEnumConverter.isSupported(competition.sportEnum),
                countryFlagIconViewState = betModeState,
                eventViewStates = items,
                isRefreshing = false,
            )
        }
    }

    fun createCompetitionListController(): CompetitionListController.CompetitionListControllerFactory =
        CompetitionListController.CompetitionListControllerFactory(
            onOddsClick = ::onOddsClick,
            onEmptyMarketClick = ::goToMatchDetails,
            onCardClick = ::goToMatchDetails,
            onSuspendedOddsClick = { sendEffect(CompetitionUiEvent.CompetitionDisplaySuspendedOddsTooltip.instance) },
        )

    private fun goToMatchDetails(eventId: Long) {
        sendEffect(CompetitionUiEvent.CompetitionGoToMatchDetails(eventId))
    }

    private fun onOddsClick(oddsClickData: OddsClickData) {
        // The list's odds views report their position as (x, y) on screen.
        val posX = oddsClickData.oddViewPos.first as Number
        val posY = oddsClickData.oddViewPos.second as Number
        val oddViewPos = Pair(posX.toInt(), posY.toFloat())
        events.dispatchMarketSelection(
            matchId = oddsClickData.parentId,
            oddsId = oddsClickData.marketSelectionId,
            oddViewPos = oddViewPos,
            cardSection = getSelectionLabel(),
            displayName = trackerDetails,
        ) { cartSelection ->
            val selection = cartSelection.toSelectionItem()
            toggleSelectionUseCase.toggleSelection(selection, cartSelection.toBettingSelection())
            coinLocationUseCase.animateCoin(listOf(selection.id), Pair(posX.toFloat(), posY.toFloat()))
        }
    }

    /** Loads the list again for the chip's market type. */
    open fun emitChipSelection(chipViewState: ChipViewState) {
        marketTypeCode = chipViewState.code
        updateViewState { it.copy(selectedTabIndex = it.marketFilters.indexOf(chipViewState).coerceAtLeast(0)) }
        resetAndReload()
    }

    /** Loads the list again from its first page, without the refresh spinner. */
    fun refreshPagingData() {
        pagingController?.reset()
        pagingController?.loadNext()
    }

    fun resetAndReload() {
        updateViewState { it.copy(isRefreshing = true) }
        pagingController?.reset()
        pagingController?.loadNext()
    }

    companion object {
        /** The arguments every event list reads; absent values are left out. */
        fun createBaseArgs(missionId: String?, trackerDetails: String?): Map<String, Any> =
            buildMap {
                missionId?.let { put("missionId", it) }
                trackerDetails?.let { put("trackerDetails", it) }
            }
    }
}
