/*
 * Drives an outright competition screen: a data source arrives from the selector while the view
 * model is being created, and onStarted combines its markets with the market filter, tooltip
 * state, separator expansion list, bet mode, edit-bet selections and toggled selection ids into
 * one flat list of item view states. UI input enters through handleAction, and its branches read
 * the markets and header snapshot saved by the last combined emission. setMarketFilterStream has
 * to be called before onStarted. Otherwise an empty stream is used, and combineLatest completes
 * without ever emitting view states.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics5.MarketTooltipOpenEvent
import app.competition.info.CompetitionInfo
import app.competition.info.OutrightCompetitionHeader
import app.competition.info.selectOutrightOdd
import app.competition.mapper.CompetitionMapper
import app.markets.MarketItem
import pelmevo.EditBetRepository
import com.jaldavex.architecture.FragmentBaseViewModel
import com.jaldavex.core.offer.ui.markets.banner.MarketBannerState
import com.jaldavex.core.offer.ui.markets.separator.MarketExpandedData
import com.jaldavex.core.offer.ui.markets.separator.ScrollRequest
import com.jaldavex.feature.galsavex.domain.usecase.BetSlipCoinAnimator
import com.jaldavex.feature.galsavex.domain.usecase.ObserveBetSlipUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ObserveSelectionIdsUseCase
import com.jaldavex.feature.galsavex.domain.usecase.ToggleSelectionUseCase
import com.jaldavex.match.domain.markettooltip.MarketTooltipManager
import com.jaldavex.match.ui.analytics.MatchPageAnalytics
import com.jaldavex.match.ui.market.controller.OddsClickData
import com.jaldavex.offer.competition.data.datasources.outright.OutrightDataSource2
import com.jaldavex.offer.competition.data.providers.OutrightDataSourceSelector
import com.jaldavex.offer.competition.domain.CompetitionMarketFilter
import com.jaldavex.offer.competition.domain.exception.CompetitionMarketFilterException
import com.jaldavex.offer.core.ui.extensions.hasSelectionForMatch
import com.jaldavex.sdk.extension.replaceFirstOrAppend
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import app.errors2.reportThrowable
import match.header.MarketLogoKind
import viewmodel.AssistedViewModelFactory
import stringresources.StringResources
import com.jaldavex.offer.match.ui.selection.toMarketTooltipRequest
import jalvedor.toBettingSelection
import jalvedor.toSelectionItem
import java.util.LinkedHashMap

class CompetitionOutrightFragmentViewModel constructor(
    private val appContext: Context,
    private val matchAnalyticsManager: MatchPageAnalytics,
    private val editBetRepository: EditBetRepository,
    private val getSelectionsFromEditedBetUseCase: ObserveBetSlipUseCase,
    private val getToggledSelectionsUseCase: ObserveSelectionIdsUseCase,
    private val competitionHeaderConverter: CompetitionMapper,
    private val competitionOutrightViewStateConverter: CompetitionOutrightViewStateConverter,
    savedStateHandle: SavedStateHandle,
    private val marketTooltipsController: MarketTooltipManager,
    private val toggleSelectionUseCase: ToggleSelectionUseCase,
    private val coinLocationUseCase: BetSlipCoinAnimator,
    outrightDataSourceProvider: OutrightDataSourceSelector
) : FragmentBaseViewModel<CompetitionOutrightViewState, PromoCodeState>(appContext,
    CompetitionOutrightViewState()) {

    // region parameters ...........................................................................

    private val competitionId: Long = savedStateHandle.get<Long>("competitionId")!!
    /**
     * Both values are nullable. onOddsClicked copies them onto every toggled selection, and it
     * also passes source to selectOutrightOdd.
     */
    private val missionId: String? = savedStateHandle.get("missionId")
    private val source: String? = savedStateHandle.get("source")

    /**
     * Starts as an empty list so that combineLatest in onStarted has a value from this source at
     * once, without waiting for the first expand or collapse.
     */
    private val marketItemsRelay: BehaviorRelay<List<MarketExpandedData>> =
        BehaviorRelay.createDefault(emptyList())
    /**
     * Has no initial value. filterStream drops consecutive equal values, so the CompetitionInfo
     * rebuilt on every combined emission reaches observers only when it differs from the previous
     * one.
     */
    private val filterRelay: BehaviorRelay<CompetitionInfo> = BehaviorRelay.create()
    val filterStream: Observable<CompetitionInfo> = filterRelay.distinctUntilChanged()

    /**
     * These two snapshots hold the last combined emission. Odds clicks, tooltip clicks, expansion
     * toggles and insertSingleMarketSeparator all read them, and the converter receives markets as
     * previousMarkets before it is overwritten.
     */
    private var markets = emptyList<MarketItem>()
    private var outrightState = OutrightCompetitionHeader()
    private val actionRelay = PublishRelay.create<CompetitionOutrightAction>()
    /**
     * Consecutive identical actions are suppressed for observers.
     */
    val actionStream: Observable<CompetitionOutrightAction> = actionRelay.distinctUntilChanged()

    /**
     * Overwritten with the filter id on every combined emission.
     */
    private var selectedFilter: String = ""

    /**
     * Emits only from toggleMarketExpansion, and only when the incoming data is not expanded.
     */
    private val scrollRelay = PublishRelay.create<ScrollRequest>()
    val scrollRequests: Observable<ScrollRequest> = scrollRelay
    /**
     * marketFilterStream is set from outside, while outrightDataSource is filled in asynchronously
     * by the subscription in init.
     */
    private var marketFilterStream: Observable<CompetitionMarketFilter>? = null
    private var outrightDataSource: OutrightDataSource2? = null
    /**
     * A single flag shared by all separators. Any toggle flips it, and insertSingleMarketSeparator
     * copies it into the single-market entry.
     */
    private var areMarketsExpanded = true

    // endregion ...................................................................................

    init {
        // Registered with addDisposable rather than addStopDisposable. Each emission replaces the
        // current data source, and until the first emission every ?. call on outrightDataSource
        // does nothing.
        val outrightDataSourceStream: Observable<OutrightDataSource2> =
            outrightDataSourceProvider.observeDataSource(competitionId)

        addDisposable(
            outrightDataSourceStream.subscribe()
            {
                outrightDataSource = it
            }
        )
    }

    /**
     * Returns a market only when the list holds exactly one. An empty list or two or more markets
     * give null.
     */
    private fun findSingleMarket(markets: List<MarketItem>): MarketItem? {
        if (markets.size == 1) {
            return markets.first()
        }
        return null
    }

    private fun getMarketFilterStream(): Observable<CompetitionMarketFilter> {
        var filterStream: Observable<CompetitionMarketFilter>? = marketFilterStream
        if (filterStream == null) {
            // No filter stream was set: report it and fall back to a default stream
            CompetitionMarketFilterException().reportThrowable()
            // Observable.empty completes without emitting, so the combineLatest that uses this
            // stream never produces view states.
            filterStream = Observable.empty()
        }
        return filterStream
    }

    private fun showLoading() {
        sendEffect(PromoCodeState.ShowLoadingEffect)
    }

    /**
     * Example: markets holds one item with id 7 and the list is empty, so MarketExpandedData(7,
     * areMarketsExpanded) is appended; an existing entry with id 7 would be replaced instead. With
     * zero or several markets the list comes back unchanged.
     */
    private fun insertSingleMarketSeparator(marketSeparatorCollapse: List<MarketExpandedData>):
            List<MarketExpandedData> {
        val singleMarket = findSingleMarket(markets)
        if (singleMarket != null) {
            val newSeparatorCollapse = MarketExpandedData(singleMarket.id, areMarketsExpanded)
            return marketSeparatorCollapse.replaceFirstOrAppend(newSeparatorCollapse) {
                singleMarket.id == it.id
            }
        }
        return marketSeparatorCollapse
    }

    /**
     * Entries match on both id and type. Pushing the new list into marketItemsRelay re-triggers
     * the combine in onStarted, which rebuilds the view states.
     */
    private fun toggleMarketExpansion(expandedData: MarketExpandedData) {
        val marketSeparatorCollapse = marketItemsRelay.value
        if (marketSeparatorCollapse != null) {
            areMarketsExpanded = !areMarketsExpanded
            marketItemsRelay.accept(
                marketSeparatorCollapse.replaceFirstOrAppend(expandedData) {
                    (it.id == expandedData.id &&
                            expandedData.type == it.type)
                }
            )
        }

        if (!expandedData.isExpand) {
            // The position is an index into the filtered markets kept from the last emission.
            val posToExpand = markets.indexOfFirst {
                it.id == expandedData.id
            }

            scrollRelay.accept(ScrollRequest.ScrollToPosition(posToExpand))
        }
    }

    /**
     * Each component of oddViewPos is converted to Int for selectOutrightOdd, falling back to 0
     * when it is not a Number. In the callback the selection is tagged with missionId and source,
     * toggled, and a coin animation is started from the unconverted position.
     */
    private fun onOddsClicked(oddsClickData: OddsClickData) {
        markets.selectOutrightOdd(
            outrightState,
            oddsClickData.parentId,
            oddsClickData.marketSelectionId,
            android.util.Pair((oddsClickData.oddViewPos.first as? Number)?.toInt() ?: 0, (oddsClickData.oddViewPos.second as? Number)?.toInt() ?: 0),
            source,
            null
        ) { item ->
            val selection = item.copy(missionId = missionId, source = source)
            toggleSelectionUseCase.toggleSelection(
                selection.toSelectionItem(),
                selection.toBettingSelection(),
            )
            coinLocationUseCase.animateCoin(
                selectionIds = listOf(selection.toSelectionItem().id),
                coinLocation = oddsClickData.oddViewPos as android.util.Pair<Float, Float>
            )
        }
    }

    private fun handleTooltipClick(tooltip: MarketBannerState) {
        when (tooltip) {
            is MarketBannerState.CashoutBannerState -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogoKind.CASHOUT)
                sendEffect(PromoCodeState.DismissEffect)
            }
            is MarketBannerState.MarketInfoBannerState -> {
                // The lookup runs on the saved markets. A null result means nothing is tracked or
                // loaded, and a missing marketTypeId is reported as 0.
                val selectionRef =
                    markets.toMarketTooltipRequest(tooltip.marketId, outrightState.sportEnum.id)
                selectionRef?.let {
                    matchAnalyticsManager.trackMarketTooltipOpen(
                        MarketTooltipOpenEvent(it.marketTypeId ?: 0L, outrightState.sportEnum.id)
                    )
                    // The loaded tooltip comes back through tooltipObservable, which onStarted
                    // turns into a dialog effect.
                    marketTooltipsController.loadTooltip(it)
                }
            }
            is MarketBannerState.MultiPlusBannerState -> {
                matchAnalyticsManager.trackMarketLogos(MarketLogoKind.MULTIPLUS)
                sendEffect(PromoCodeState.PlayingState)
            }
            else -> {
                // no op
            }
        }
    }

    private fun refreshOutright() {
        // isRefreshing is set to true here and cleared by the subscribers in onStarted: on each
        // outrights emission, on each combined emission, or on an error.
        updateViewState {
            it.copy(isRefreshing = true)
        }
        outrightDataSource?.refresh()
    }

    // region public ...............................................................................

    fun handleAction(action: CompetitionOutrightAction) {
        when (action) {
            is CompetitionOutrightAction.Refresh -> {
                refreshOutright()
            }
            is CompetitionOutrightAction.ToggleExpand -> {
                toggleMarketExpansion(action.expandedData)
            }
            is CompetitionOutrightAction.ClickOnTooltip -> {
                handleTooltipClick(action.tooltip)
            }
            is CompetitionOutrightAction.ClickOnOdds -> {
                onOddsClicked(
                    OddsClickData(
                        parentId = action.marketId,
                        marketSelectionId = action.selectionId,
                        oddViewPos = action.coinLocation
                    )
                )
            }
            is CompetitionOutrightAction.ClickOnSuspendedOdds -> {
                showLoading()
            }
        }
    }

    /**
     * Read only in onStarted, so a stream set afterwards takes effect at the next start.
     */
    fun setMarketFilterStream(stream: Observable<CompetitionMarketFilter>) {
        marketFilterStream = stream
    }

    // endregion ...................................................................................

    // region override .............................................................................

    override fun onPaused() {
        super.onPaused()
        // The data source is stopped on pause and started again on resume. Whichever source is
        // current at that moment is used.
        outrightDataSource?.onStop()
    }

    override fun onResumed() {
        super.onResumed()
        outrightDataSource?.onStart()
    }

    /**
     * Every call builds fresh subscriptions and registers them through addStopDisposable.
     */
    override fun onStarted() {
        outrightDataSource?.run {
            observeOutrights()?.subscribe {
                // Each outrights emission resets the filter to Empty and clears the refresh flag.
                filterRelay.accept(CompetitionInfo.Empty)
                updateViewState {
                    it.copy(
                        isRefreshing = false
                    )
                }
            }?.let { addStopDisposable(it) }
        }
        // Without a data source this falls back to an empty stream, so the combine below completes
        // without emitting.
        val observeMarkets = (outrightDataSource?.observeOutrightMarkets()
            ?: Observable.empty<outright.OutrightDomain>()) as Observable<outright.OutrightDomain>
        val observeMarketFilter = getMarketFilterStream()
        val observeTooltipState = marketTooltipsController.state
        val extraObservable = marketItemsRelay
        val betModeStream = editBetRepository.observeBetMode()
        val selectionsFromEditBetStream = getSelectionsFromEditedBetUseCase.observe()
        val getToggledSelectionsStream = getToggledSelectionsUseCase.observeSelectionIds()

        // combineLatest emits only after all seven sources have produced at least one value. After
        // that, any source emitting again rebuilds the whole list.
        addStopDisposable(
            Observable.combineLatest(
                observeMarkets, observeMarketFilter,
                observeTooltipState, extraObservable,
                betModeStream, selectionsFromEditBetStream, getToggledSelectionsStream,
            ) { outright, filter, marketsDescriptionIsLoading, isExpanded, betMode, selectionsFromEditBet, toggledSelectionIds ->
                selectedFilter = filter.id
                // Example: toggled ids [a, b] and edit-bet ids [b, c] give [a, b, c].
                val selections =
                    (toggledSelectionIds + selectionsFromEditBet.selections.map { it.id }).distinct()
                // A blank code keeps every MarketItem. Otherwise a market stays only if its
                // categories contain the code. Entries that are not MarketItem are dropped in both
                // cases.
                val filteredMarkets =
                    if (filter.code.isNotBlank()) {
                        outright.markets.filterIsInstance<MarketItem>().filter { marketGroup ->
                            marketGroup.categories.contains(filter.code)
                        }
                    } else {
                        outright.markets.filterIsInstance<MarketItem>()
                    }

                // LinkedHashMap keeps matchIds in first-seen order, and markets with a null
                // matchId share one group. Example: matchIds 5, null, 5 give {5: [m1, m3], null:
                // [m2]}.
                val eventToMarkets = LinkedHashMap<Long?, MutableList<MarketItem>>()
                for (marketItem in filteredMarkets) {
                    eventToMarkets.getOrPut(marketItem.matchId) { mutableListOf() }.add(marketItem)
                }

                val competitionInfo = competitionHeaderConverter.toCompetitionWithAllMarkets(
                    competitionDomain = outright.header,
                    allMarketsFilterName = appContext.getString(StringResources.allMarkets)
                )
                filterRelay.accept(competitionInfo)

                // A null event id is passed to hasSelectionForMatch as an empty string. The
                // per-event lists are flattened in map order.
                val viewStates = eventToMarkets.map { (eventId, markets) ->
                    val isInEditBet =
                        betMode.hasSelectionForMatch(eventId?.toString() ?: "", selectionsFromEditBet.selections)
                    competitionOutrightViewStateConverter.toItemViewStates(
                        markets = markets,
                        previousMarkets = this.markets,
                        toggledSelectionIds = selections,
                        expandedList = insertSingleMarketSeparator(isExpanded),
                        expandedSelectionId = eventId,
                        isLoading = marketsDescriptionIsLoading.getOrNull() != null
                    )
                }.flatten()
                // The snapshots are assigned only after the view states are built, so the
                // converter compares against the markets from the previous emission.
                markets = filteredMarkets
                outrightState = outright.header
                viewStates
            }
                .subscribe(
                    { viewState ->
                        updateViewState {
                            it.copy(
                                itemViewStates = viewState,
                                isRefreshing = false
                            )
                        }
                    }, {
                        // On error the filter falls back to Empty and the refresh flag is cleared.
                        // The combined subscription has ended at that point, and a new one is
                        // built only on the next onStarted.
                        filterRelay.accept(CompetitionInfo.Empty)
                        updateViewState {
                            it.copy(
                                isRefreshing = false
                            )
                        }
                    }
                )
        )

        addStopDisposable(
            marketTooltipsController.tooltipObservable.subscribe { tooltip ->
                sendEffect(PromoCodeState.ShowDialogEffect(tooltip.title, tooltip.message ?: ""))
            }
        )
    }

    // endregion ...................................................................................

    companion object {
        /**
         * The keys line up with the SavedStateHandle reads above. competitionId must be present,
         * because it is read with !!.
         */
        fun createParams(competitionId: Long,
                         sportId: String,
                         missionId: String?,
                         source: String?
        ) =
            mapOf(
                "competitionId" to competitionId,
                "sportId" to sportId,
                "missionId" to missionId,
                "source" to source
            )
    }

    interface ViewEvents: AssistedViewModelFactory<CompetitionOutrightFragmentViewModel>
}
