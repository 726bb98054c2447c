/*
 * Drives a competition's event list, narrowed by a market filter supplied from outside. A data
 * source for the competition is obtained once at construction. On each start, the view model
 * watches match updates, follows filter changes by storing the filter id and refreshing the
 * source, and merges competition data, bet mode, toggled selection ids and edited-bet selections
 * into sorted, de-duplicated list items in the view state. `events` and `competitionFilter` are
 * written by these streams and read later by click handlers and the data source. `setFilterSource`
 * must be called before `onStarted`; otherwise an exception is reported and no filter changes are
 * followed.
 */
package com.jaldavex.offer.competition.ui.regularcompetition

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import imgarena.ArenaImageInfo
import betmode.BetMode
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.GetSelectionsFromEditedBetUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.offer.competition.data.datasources.competition.CompetitionDataSource
import com.jaldavex.offer.competition.data.providers.CompetitionDataSourceSelector
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offer.competition.domain.exception.CompetitionMarketFilterException
import com.jaldavex.offer.competition.ui.CompetitionItemsMapper
import com.jaldavex.offer.competition.ui.CompetitionListItem
import com.jaldavex.offer.core.ui.extensions.dispatchMarketSelection
import com.jaldavex.sdk.extension.addTo
import com.jaldavex.sdk.extension.reportDuplicates
import com.jaldavex.sdk.rx.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.cardevent.CardEventDomainMapper
import app.competition.mapper.CompetitionMapper
import app.competition.info.CompetitionDomain
import app.competition.info.CompetitionInfo
import pelmevo.EditBetRepository
import app.betting.Selection2
import app.errors2.reportThrowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.markets.CompetitionEvent
import viewmodel.AssistedViewModelFactory

class CompetitionEventFilterViewModel(
  appContext: Context,
  private val competitionHeaderConverter: CompetitionMapper,
  savedStateHandle: SavedStateHandle,
  private val editBetRepository: EditBetRepository,
  private val getSelectionsFromEditedBetUseCase: GetSelectionsFromEditedBetUseCase,
  private val competitionCardViewStateConverter: CompetitionItemsMapper,
  private val competitionCardDomainConverter: CardEventDomainMapper,
  private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
  private val toggleSelectionUseCase: ToggleSelectionUseCase,
  private val coinLocationUseCase: BetSlipCoinAnimator,
  competitionDataSourceProvider: CompetitionDataSourceSelector,
) : FragmentBaseViewModel<CompetitionEventFilterViewState, CompetitionListEvent>(
  appContext = appContext,
  initialViewState = CompetitionEventFilterViewState(),
) {

  interface AssistedFactory : AssistedViewModelFactory<CompetitionEventFilterViewModel>

  /**
   * Throws if the argument is absent; `buildArguments` always supplies it.
   */
  private val competitionId: Long = savedStateHandle.get<Long>("competitionId")!!
  private val missionId: String? = savedStateHandle["missionId"]
  private val source: String? = savedStateHandle["source"]

  /**
   * Behavior relays replay their latest value, so a late subscriber still gets the current header
   * and arena image.
   */
  private val competitionFilterRelay = BehaviorRelay.create<CompetitionInfo>()
  val competitionFilterEvents: Observable<CompetitionInfo> = competitionFilterRelay
  private val selectionRelay = BehaviorRelay.create<Optional<ArenaImageInfo>>()
  val selectionEvents: Observable<Optional<ArenaImageInfo>> = selectionRelay
  private val errorRelay = PublishRelay.create<Throwable>()
  /**
   * Throwables compare by identity, so only a repeat of the same instance is dropped.
   */
  val errorEvents: Observable<Throwable> = errorRelay.distinctUntilChanged()
  /**
   * Holds only the combined list subscription from `onStarted`; it is cleared in `onStopped`.
   */
  private val disposables = CompositeDisposable()


  private var dataSource: CompetitionDataSource? = null
  /**
   * Stays null until `setFilterSource` is called.
   */
  private var filterSource: Observable<CompetitionMarketFilter>? = null
  private var events: List<CompetitionEvent> = emptyList()
  /**
   * Holds the active filter id. It is written by the filter stream and read lazily through the
   * lambda given to the data source selector.
   */
  private var competitionFilter: String = ""
  private var betMode = BetMode.BET
  private var selectionsFromEditBet: List<Selection2> = emptyList()

  /**
   * Each source the selector emits replaces the previous one. The lifecycle callbacks act on
   * whichever source is current, and do nothing while it is null.
   */
  init {
    addDisposable(
      competitionDataSourceProvider.observeDataSource(
        competitionId,
        { competitionFilter },
      )
        .subscribe { dataSource = it },
    )
  }

  /**
   * `isRefreshing` is cleared again by the next match or list emission, or by an error.
   */
  fun resetFilters() {
    updateViewState { state -> state.copy(isRefreshing = true) }
    dataSource?.refresh()
  }

  private fun getFilterSourceOrEmpty(): Observable<CompetitionMarketFilter> =
    filterSource
      ?: run {
        // A missing filter source is reported but not fatal; the empty stream completes at once.
        CompetitionMarketFilterException().reportThrowable()
        Observable.empty<CompetitionMarketFilter>()
      }

  private fun goToMatchDetails(eventId: Long) {
    // An id absent from the last emitted events sends no effect.
    events.firstOrNull { it.eventId == eventId }?.let {
      sendEffect(
        CompetitionListEvent.GoToMatchDetails(it.eventId, it.competitionUuid),
      )
    }
  }

  private fun goToSuspendedOddsExplain() {
    sendEffect(CompetitionListEvent.DisplaySuspendedOddsTooltip)
  }

  /**
   * `events` and `competitionFilter` are the values from the latest emissions. The callback runs
   * with the resolved cart selection, then toggles it and animates its coin.
   */
  private fun onOddsClick(oddsClickData: OddsClickData) {
    events.dispatchMarketSelection(
      oddsClickData.parentId,
      oddsClickData.marketSelectionId,
      @Suppress("UNCHECKED_CAST") (oddsClickData.oddViewPos as android.util.Pair<Int, Float>),
      competitionFilter,
      missionId,
      source,
    ) { cartSelection ->
      toggleSelectionUseCase.toggleSelection(
        cartSelection.toSelectionItem(),
        cartSelection.toBettingSelection(),
      )
      // The same `oddViewPos` object is passed under a different generic type. Generic casts like
      // this are unchecked at runtime.
      @Suppress("UNCHECKED_CAST")
      coinLocationUseCase.animateCoin(listOf(cartSelection.toSelectionItem().id), oddsClickData.oddViewPos as android.util.Pair<Float, Float>)
    }
  }

  /**
   * Builds the list controller's callbacks; both empty-market and card clicks open match details.
   */
  fun createListCallbacks(): CompetitionListController.CompetitionListControllerFactory =
    CompetitionListController.CompetitionListControllerFactory(
      onOddsClick = ::onOddsClick,
      onEmptyMarketClick = ::goToMatchDetails,
      onCardClick = ::goToMatchDetails,
      onSuspendedOddsClick = ::goToSuspendedOddsExplain,
    )

  fun setFilterSource(filterSource: Observable<CompetitionMarketFilter>) {
    this.filterSource = filterSource
  }

  override fun onPaused() {
    super.onPaused()
    dataSource?.onStop()
  }

  override fun onResumed() {
    super.onResumed()
    dataSource?.onStart()
  }

  /**
   * With no data source yet, the match and competition streams are skipped or empty, so the list
   * stays unchanged until the next start.
   */
  override fun onStarted() {
    dataSource?.observeMatches()?.let {
        matches ->
      addStopDisposable(
        matches.subscribe {
            updateViewState { state -> state.copy(isRefreshing = false) }
        },
      )
    }

    addStopDisposable(
      getFilterSourceOrEmpty()
        .distinctUntilChanged()
        .subscribe { filter ->
          competitionFilter = filter.id
          dataSource?.refresh()
        },
    )

    // `combineLatest` waits until all four streams have emitted once. An empty competition stream
    // means no items are ever produced for this start.
    Observable.combineLatest(
      @Suppress("UNCHECKED_CAST") ((dataSource?.observeCompetitionInfo() ?: Observable.empty<CompetitionDomain>()) as Observable<CompetitionDomain>),
      editBetRepository.observeBetMode(),
      getToggledSelectionsUseCase.observeSelectionIds(),
      getSelectionsFromEditedBetUseCase.observeBetSlip(),
    ) { competition: CompetitionDomain,
      betModeValue: BetMode,
      toggledSelectionIds: List<String>,
      selectionsFromEditBetValue: List<Selection2>,
      ->

      betMode = betModeValue
      // Kept as fields, though only this lambda assigns them.
      selectionsFromEditBet = selectionsFromEditBetValue

      val competitionInfo = competitionHeaderConverter.toCompetition(competition)
      val arenaImageInfo = competition.imgArenaInfo

      competitionFilterRelay.accept(competitionInfo)
      selectionRelay.accept(if (arenaImageInfo != null) Optional.Item(arenaImageInfo) else Optional.Empty)

      // Sorted ascending by event date, and `compareValues` places null dates first. For example,
      // dates 12:00, null and 09:00 become null, 09:00, 12:00.
      val competitionCardEvents = competitionCardDomainConverter.convertEvents(competition.matches ?: emptyList())
        .sortedWith(
          Comparator { o1, o2 ->
            compareValues(o1.cardEvent.scoreboard.event.date, o2.cardEvent.scoreboard.event.date)
          },
        )
      val selectedIds = selectionsFromEditBetValue.map { it.id }
      // Toggled ids come first, then edited-bet ids. An id present in both lists appears twice.
      val selectionIds = (toggledSelectionIds + selectedIds).toList()
      val eventsValue = competitionCardEvents.map { it.cardEvent }
      // Only reports duplicate event ids; the list itself is not changed here.
      eventsValue.reportDuplicates("CompetitionEventFilterViewModel") { it.eventId }

      // `events` still holds the previous emission here, so `mapToItems` can compare old and new
      // cards. Date headers with the same title collapse too: two "Today" headers leave one.
      val viewStateItems = competitionCardViewStateConverter
        .mapToItems(eventsValue, previousCardEvents = this.events, selectionIds, betModeValue, selectionsFromEditBetValue)
        // keeps the first item for each event or card id
        .distinctBy { item ->
          when (item) {
            is CompetitionListItem.Event -> item.viewState.eventId
            is CompetitionListItem.Date -> item.title
          }
        }
      // Assigned after mapping so that the next emission sees these as the previous events.
      events = eventsValue
      viewStateItems
    }.subscribe(
      { eventViewStates ->
        updateViewState { state ->
          state.copy(
            eventViewStates = eventViewStates,
            isRefreshing = false,
          )
        }
      },
      {
        // After an error the combined stream ends, so the list freezes until the next start
        // re-subscribes.
        updateViewState { state -> state.copy(isRefreshing = false) }
        errorRelay.accept(it)
      },
    ).addTo(disposables)
  }

  override fun onStopped() {
    // `clear` disposes the subscriptions but keeps the container usable for the next `onStarted`.
    disposables.clear()
  }

  companion object {
    /**
     * These keys must match the ones read from `SavedStateHandle` above.
     */
    fun buildArguments(
      competitionId: Long,
      missionId: String?,
      source: String?,
    ): Map<String, Any?> = mapOf(
      "competitionId" to competitionId,
      "missionId" to missionId,
      "source" to source,
    )
  }
}
