/*
 * Combines a paged bet list with periodic scoreboard, bet and cashout refreshes into one paging
 * controller. The paging presenter loads pages as the scroll position changes. Optional polling
 * sources, driven by the same scroll controller, re-fetch bets and cashout offers. The scoreboard
 * router supplies a scoreboard source that can be replaced at runtime. observeLoading pairs the
 * latest paging event with the latest scoreboards and offers, rewriting the loaded bets, while
 * observeItems merges the raw item streams of every active source.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.core.paging.PageKeyProvider
import com.jaldavex.core.paging.PageRange
import com.jaldavex.core.paging.PagingPageItem
import com.jaldavex.core.paging.PagingEvent
import com.jaldavex.core.paging.updateState
import com.jaldavex.core.paging.updateLoaded
import com.jaldavex.core.paging.legacy.LegacyPagingController
import com.jaldavex.core.paging.legacy.PagingPresenter
import com.jaldavex.core.paging.replaceMatchingItems
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.feature.cashout.domain.CashoutOffer
import com.jaldavex.sdk.paging.PollingDataSource
import io.reactivex.Observable
import io.reactivex.Single
import app.bet.report.BetItem
import app.bet.report.DorroTia
import app.scroll.ScrollController
import kotlin.math.max

class MyBetsRepository(
    private val scrollController: ScrollController,
    pagingApiCall: (PageRange) -> Single<PagingPageItem>,
    cashoutPollingApiCall: ((List<List<String>>) -> Single<List<CashoutOffer>>)?,
    betPollingApiCall: ((PageRange) -> Single<List<*>>)?,
    pagingDataSourceProvider: PagingPresenter.Factory,
    pollingBetDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
    myBetsScoreboardDataSourceProvider: MyBetsScoreboardRouter,
    pollingCashoutDataSourceProvider: PollingDataSource.PollingDataSourceFactory
) : LegacyPagingController {

    /**
     * Pages hold VISIBLE_COUNT (10) items and are requested from the scroll controller's
     * visible-range stream.
     */
    private val pagingDataSource: PagingPresenter = pagingDataSourceProvider.create(
        visibleRangeRelay = scrollController.scrollDataStream,
        pagingApiCall = pagingApiCall,
        pageSize = VISIBLE_COUNT
    )

    /**
     * Recomputed on every read from the presenter's current items, keeping only BetItem entries,
     * so lambdas that call it see the latest loaded bets rather than a snapshot.
     */
    private val betItems: List<BetItem> get() = pagingDataSource.items.filterIsInstance<BetItem>()

    private val cashoutPollingSource: PollingDataSource? =
        if (cashoutPollingApiCall != null) {
            // Every 20 seconds this ignores the range and sends the distinct cashout bet ids of
            // the loaded bets, in groups of AVAILABLE_BET_IDS_LIMIT. For example, 23 ids go out as
            // chunks of 10, 10 and 3. Bets without a cashout offer add no id.
            pollingCashoutDataSourceProvider.create(
                scrollController = scrollController,
                intervalSeconds = CASHOUT_POLLING_DELAY_SEC,
                apiCall = { range ->
                    val betIds = betItems.mapNotNull { it.report.cashoutOffer?.betId }
                    val chunks = betIds.distinct().chunked(AVAILABLE_BET_IDS_LIMIT)

                    if (chunks.isNotEmpty()) {
                        cashoutPollingApiCall(chunks).map<List<Any>> { it }
                    } else {
                        // With no ids, the API is not called and the poll yields an empty list.
                        Single.just(emptyList())
                    }
                }
            )
        } else {
            null
        }

    /**
     * The gRPC branch receives each DataReady page as a list of bets, while the legacy branch
     * reads betItems on demand through the lambda.
     */
    private val scoreboardDataSource: Observable<MyBetsApi> = myBetsScoreboardDataSourceProvider.scoreboard(
        scrollController = scrollController,
        myBetsObservable = pagingDataSource.observeLoading()
            .filter { it is PagingEvent.DataReady }
            .map { (it as PagingEvent.DataReady).data.filterIsInstance<BetItem>() },
        myBets = { betItems }
    )

    private val betPollingSource: PollingDataSource? =
        if (betPollingApiCall != null) {
            // Polls every 125 seconds over the range widened by includeDensity, dropping null
            // entries from the response.
            pollingBetDataSourceProvider.create(
                scrollController = scrollController,
                intervalSeconds = BET_POLLING_DELAY_SEC,
                apiCall = { range ->
                    betPollingApiCall(range.includeDensity()).map<List<Any>> { it.filterNotNull() }
                }
            )
        } else {
            null
        }

    /**
     * combineLatest waits until both the paging events and the polling cache have emitted once.
     * After that, each paging event is passed through updateState with the latest polled items
     * that carry page keys.
     */
    private val pagingAndBetUpdates = if (betPollingSource != null) {
        Observable.combineLatest(
            pagingDataSource.observeLoading(),
            betPollingSource.cachedItems
        ) { paging, bets ->
            paging.updateState(bets.filterIsInstance<PageKeyProvider>())
        }
    } else {
        pagingDataSource.observeLoading()
    }

    /**
     * Emits only after the bet-aware paging stream and the scoreboard stream have each emitted.
     * The cashout input starts with an empty list, or is a constant empty list when cashout
     * polling is off, so it does not hold back the first emission. switchMap drops the previous
     * scoreboard source's stream whenever the router emits a new one.
     */
    private val combinedState = Observable.combineLatest(
        pagingAndBetUpdates,
        scoreboardDataSource.switchMap { it.observeBetCount() as Observable<List<ScoreboardData>> },
        cashoutPollingSource?.cachedItems?.startWith(emptyList<Any>()) ?: Observable.just(emptyList())
    ) { pagingState: PagingEvent, listScoreboards: List<ScoreboardData>, listAny: List<Any> ->
        val listCashout = listAny.filterIsInstance<CashoutOffer>()
        // Reset events pass through unchanged. For DataReady, an empty scoreboard or offer list
        // skips its step. When both lists are non-empty, scoreboards are applied before cashout
        // offers.
        when (pagingState) {
            is PagingEvent.Reset -> pagingState
            is PagingEvent.DataReady -> when {
                listScoreboards.isEmpty() && listCashout.isEmpty() -> pagingState
                listCashout.isEmpty() -> {
                    pagingState.mapLoadedItems { updateBetWithScoreboards(it, listScoreboards) }
                }
                listScoreboards.isEmpty() -> {
                    pagingState.mapLoadedItems { matchCashoutOffer(it, listCashout) }
                }
                else -> {
                    pagingState.mapLoadedItems { updateBetWithScoreboards(it, listScoreboards) }
                        .mapLoadedItems { matchCashoutOffer(it, listCashout) }
                }
            }
        }
    }

    /**
     * listOfNotNull leaves out the polling streams that were not created, so the merge holds two
     * to four sources.
     */
    private val mergedUpdates: Observable<*> = Observable.merge(
        listOfNotNull<Observable<*>>(
            scoreboardDataSource.switchMap { it.observeBets() as Observable<*> },
            cashoutPollingSource?.pollingItems,
            betPollingSource?.pollingItems,
            pagingDataSource.observeItems()
        )
    )

    override fun observeItems(): Observable<*> {
        return mergedUpdates
    }

    override fun observeLoading(): Observable<PagingEvent> {
        return combinedState
    }

    override fun loadNext() {
        pagingDataSource.loadNext()
    }

    fun reloadPaging() {
        pagingDataSource.resetState()
        pagingDataSource.loadNext()
    }

    override fun observeErrors(): Observable<Throwable> {
        // Always an empty stream; errors from the paging and polling sources do not reach callers
        // through this method.
        return Observable.empty()
    }

    override fun reset() {
        pagingDataSource.reset()
    }

    fun findBet(betId: String): BetItem? {
        // Matches either the bet key or its reference string, returning the first match among
        // loaded bets or null.
        return betItems.find { it.key == betId || it.reference.reference == betId }
    }

    fun indexOfBet(betId: String): Int? {
        // The index counts only BetItem entries of the presenter's items. It can differ from the
        // position in the full item list when other item types are present.
        val bet = betItems.indexOfFirst { it.key == betId }
        return if (bet == -1) null else bet
    }

    /**
     * Holds the shared factories so callers supply only the scroll controller and API calls.
     * cashoutPollingApiCall defaults to null, which leaves cashout polling off.
     */
    class Factory(
        private val pagingDataSourceProvider: PagingPresenter.Factory,
        private val pollingBetDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
        private val myBetsScoreboardDataSourceProvider: MyBetsScoreboardRouter,
        private val pollingCashoutDataSourceProvider: PollingDataSource.PollingDataSourceFactory
    ) {

        fun create(
            scrollController: ScrollController,
            pagingApiCall: (PageRange) -> Single<PagingPageItem>,
            betPollingApiCall: ((PageRange) -> Single<List<*>>)?,
            cashoutPollingApiCall: ((List<List<String>>) -> Single<List<CashoutOffer>>)? = null
        ): MyBetsRepository {

            return MyBetsRepository(
                scrollController = scrollController,
                pagingApiCall = pagingApiCall,
                cashoutPollingApiCall = cashoutPollingApiCall,
                pagingDataSourceProvider = pagingDataSourceProvider,
                betPollingApiCall = betPollingApiCall,
                pollingBetDataSourceProvider = pollingBetDataSourceProvider,

                myBetsScoreboardDataSourceProvider = myBetsScoreboardDataSourceProvider,
                pollingCashoutDataSourceProvider = pollingCashoutDataSourceProvider
            )
        }
    }

    private fun updateBetWithScoreboards(
        betItem: BetItem,
        scoreboardUpdate: List<ScoreboardData>
    ): BetItem? {
        // A single bet whose match has no scoreboard in the update yields null. Multiple and
        // system bets always come back as a bet.
        return when (betItem) {
            is BetItem.SingleBet -> {
                updateItemScoreboard(betItem.selection, scoreboardUpdate)?.let {
                    betItem.copy(selection = it)
                }
            }
            is BetItem.MultipleBet -> {
                updateMultipleBet(betItem, scoreboardUpdate)
            }
            is BetItem.SystemBet -> {
                updateCombinedBet(betItem, scoreboardUpdate)
            }
        }
    }

    private fun updateItemScoreboard(
        selection: DorroTia,
        scoreboardUpdate: List<ScoreboardData>
    ): DorroTia? = selection.replaceIfFound(scoreboardUpdate) { scoreboardData ->
        selection.copy(scoreboard = selection.scoreboard.copy(data = scoreboardData))
    }

    /**
     * Takes the first scoreboard whose liveId equals the selection's matchId and maps it; returns
     * null when none matches.
     */
    private fun DorroTia.replaceIfFound(
        scoreboardUpdate: List<ScoreboardData>,
        mapper: (ScoreboardData) -> DorroTia
    ): DorroTia? = scoreboardUpdate.find { it.liveId == selectionInfos.matchId }?.let(mapper)

    private fun PagingEvent.DataReady.mapLoadedItems(
        mapper: (BetItem) -> BetItem?
    ): PagingEvent.DataReady {
        // Items for which mapper returns null are left out of the list given to updateLoaded.
        return data
            .mapNotNull { mapper(it as BetItem) }
            .let { updateLoaded(it) }
    }

    private fun updateMultipleBet(
        oldBet: BetItem.MultipleBet,
        scoreboardUpdate: List<ScoreboardData>
    ): BetItem.MultipleBet {
        // Collects only the selections that found a scoreboard, then hands them to
        // replaceMatchingItems, which pairs them with the old selections by matchId.
        val newSelection = ArrayList<DorroTia>()
        val oldSelections = oldBet.selections
        oldSelections.forEach {
            updateItemScoreboard(it, scoreboardUpdate)?.let { set ->
                newSelection.add(set)
            }
        }

        return oldBet.copy(
            selections = oldSelections.replaceMatchingItems(
                newSelection
            ) { first, second ->
                first.selectionInfos.matchId == second.selectionInfos.matchId
            }
        )
    }

    private fun updateCombinedBet(
        oldBet: BetItem.SystemBet,
        scoreboardUpdate: List<ScoreboardData>
    ): BetItem.SystemBet {
        // Same steps as updateMultipleBet, applied to the system bet's selections.
        val newSelection = ArrayList<DorroTia>()
        val oldSelections = oldBet.selections
        oldSelections.forEach {
            updateItemScoreboard(it, scoreboardUpdate)?.let { set ->
                newSelection.add(set)
            }
        }

        return oldBet.copy(
            selections = oldSelections.replaceMatchingItems(
                newSelection
            ) { first, second ->
                first.selectionInfos.matchId == second.selectionInfos.matchId
            }
        )
    }

    private fun matchCashoutOffer(
        betItem: BetItem,
        cashoutUpdate: List<CashoutOffer>
    ): BetItem? {
        // Returns null when no offer's betId equals this bet's key.
        val offer = cashoutUpdate.find { it.betId == betItem.key } ?: return null
        val report = betItem.report.copy(cashoutOffer = offer)

        // Each subtype is copied through its own copy method so that the concrete bet class is
        // kept.
        return when (betItem) {
            is BetItem.SingleBet -> betItem.copy(report = report)
            is BetItem.MultipleBet -> betItem.copy(report = report)
            is BetItem.SystemBet -> betItem.copy(report = report)
        }
    }

    // Widens the range by PAGE_BUFFER items on both sides, never below 0
    private fun PageRange.includeDensity(): PageRange {
        val newStart = max(0, start - PAGE_BUFFER)
        // Example: start 2, size 10 gives newStart 0 and size 2 + 10 + 3 - 0 = 15, covering items
        // 0 to 14. Start 10, size 10 gives newStart 7 and size 16, covering items 7 to 22.
        return PageRange(newStart, start + size + PAGE_BUFFER - newStart)
    }

    companion object {
        private const val VISIBLE_COUNT = 10
        private const val CASHOUT_POLLING_DELAY_SEC = 20L
        private const val AVAILABLE_BET_IDS_LIMIT = 10
        private const val BET_POLLING_DELAY_SEC = 125L
        private const val PAGE_BUFFER = 3
    }
}
