/*
 * Holds the bet slip's state in RxJava relays and runs the logic that reacts to it. The state
 * covers the selection list, a refreshing flag, an async status for place and edit calls, and a
 * freebet flag. A poller refreshes the current selections from the server and writes the merged
 * list back into the selection relay. Changes to that relay feed mission eligibility and an
 * added/removed change stream, both wired in init. placeBets and editBet wrap network calls,
 * resubmit bets the server holds for a delay, and move the status relay through ONGOING, SUCCESS
 * or ERROR.
 */
package com.jaldavex.galsavex.domain

import app.bet.model.BetStatus
import app.bet.model.RefreshDorroTia
import app.bet.model.SelectionStatus
import app.bet.model.toBet
import app.jalvedor.analytics.JalvedorAnalytics
import app.galsavex.submit.SubmitBetExceptionMapper
import app.factories2.SelectionMatchFilter
import app.mission.mapping.MissionMarketSelection
import app.bet.model.PlaceBetsResponseSummary
import async.status.AsyncStatus
import balance.AvailableBalance
import balance.DisconnectedBalance
import betrequest.toRequest
import zalritix.ZalriTix
import com.jaldavex.galsavex.api.ComboSelectionRequestDto
import com.jaldavex.galsavex.domain.models.Bet
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.galsavex.extensions.isDifferentSelection
import com.jaldavex.galsavex.extensions.isSameSelection
import com.jaldavex.core.bet.data.repository.BetRepositoryImpl
import com.jaldavex.core.storage.datastore.ObjectDataStore
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.extension.isApproximatelyEqual
import com.jaldavex.sdk.extension.replaceFirstOrAppend
import com.jaldavex.sdk.extension.scanListState
import com.jaldavex.sdk.helpers.ListDiffer
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.user.balance.BalanceManager
import com.jaldavex.user.settings.ZalriTixRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import selectionchange.SelectionChange
import pelmevo.EditBetResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

class BetSlipManager(
    pollingProvider: PollerFactory,
    private val analyticsManager: JalvedorAnalytics,
    private val missionEligibilityManager: MissionEligibilityManager,
    private val balanceManager: BalanceManager,
    betsSettingsManager: ZalriTixRepository,
    private val betSlipApiClient: BetSlipRepository,
    private val localDataSource: ObjectDataStore,
    private val placementManager: SelectionMatchFilter,
    private val placeBetApiErrorChecker: SubmitBetExceptionMapper
) {

    /**
     * Every relay here is created with a default value, so the value!! reads in isRefreshing,
     * getCurrentSelections and isFreebetMode do not hit null.
     */
    private val refreshingRelay = BehaviorRelay.createDefault(false)
    private val refreshingObservable = refreshingRelay.distinctUntilChanged()

    private val selectionsRelay = BehaviorRelay.createDefault<List<Selection>>(emptyList())
    private val selectionsObservable = selectionsRelay.distinctUntilChanged()

    private val statusRelay = BehaviorRelay.createDefault(AsyncStatus.SUCCESS)
    private val statusObservable = statusRelay.distinctUntilChanged()

    /** Whether the slip stakes freebet funds; the stake keyboard's balance slot follows it. */
    private val freebetRelay = BehaviorRelay.createDefault(false)

    /**
     * A PublishSubject keeps no value, so a subscriber only sees changes emitted after it
     * subscribes.
     */
    private val changeSubject = PublishSubject.create<SelectionChange>()
    private val changesObservable = changeSubject

    /**
     * The supplier reads getCurrentSelections on every poll, so each refresh uses the slip as it
     * is at that moment. The cast to Any matches the poller's element type, and pollingObservable
     * casts the result back.
     */
    private val poller = pollingProvider.createFromSupplier({
        refreshSelections(getCurrentSelections()).cast(Any::class.java)
    }, REFRESH_TIME_SELCTIONS)

    /**
     * It starts with Unit so the combineLatest in init fires as soon as selections emit.
     * triggerPoll re-runs the mission update with the latest selections.
     */
    private val pollTrigger = BehaviorRelay.createDefault(Unit)
    /**
     * Refreshed lists reach selectionsRelay only while something subscribes to getPollingStream.
     * share lets several subscribers use one poller subscription, and each emission replaces the
     * whole list before being mapped to Unit.
     */
    private val pollingObservable =
        poller
            .share()
            .map {
                @Suppress("UNCHECKED_CAST")
                selectionsRelay.accept(it as List<Selection>)
            }
    private var settings = ZalriTix()

    /**
     * After emptying the list, the next refresh reads an empty list. refreshSelections then
     * returns it without a request, because all over an empty list is true.
     */
    fun clearSelections() {
        selectionsRelay.accept(emptyList())
        restartPolling()
    }

    fun restartPolling() {
        poller.startPolling(immediately = true)
    }

    fun getPollingStream(): Observable<Unit> {
        return pollingObservable
    }

    fun getRefreshingStream(): Observable<Boolean> {
        return refreshingObservable
    }

    fun isRefreshing(): Boolean = refreshingRelay.value!!

    fun getStatusStream(): Observable<AsyncStatus> {
        return statusObservable
    }

    fun getSelectionsStream(): Observable<List<Selection>> {
        return selectionsObservable
    }

    fun getCurrentSelections(): List<Selection> = selectionsRelay.value!!

    /**
     * Each call adds its own distinctUntilChanged, so calling setFreebet(true) twice emits true
     * only once.
     */
    fun observeFreebet(): Observable<Boolean> = freebetRelay.distinctUntilChanged()

    val isFreebetMode: Boolean get() = freebetRelay.value!!

    fun setFreebet(freebet: Boolean) {
        freebetRelay.accept(freebet)
    }

    /**
     * Stores false under the key that placeBets sets to true. Being a suspend function, it must be
     * called from a coroutine.
     */
    suspend fun resetHasPlacedBet() {
        localDataSource.store(BetRepositoryImpl.HasPlacedBetKey, false)
    }

    fun triggerPoll() {
        pollTrigger.accept(Unit)
    }

    init {
        // Both sources start with a value, so the mission context is sent once at construction
        // with an empty list. It is sent again on every selection change or triggerPoll. Only
        // VALID selections are passed on.
        Observable.combineLatest(
            selectionsObservable,
            pollTrigger,
            BiFunction<List<Selection>, Unit, Unit> { selections, _ ->
                val selectionContext = selections
                    .filter { it.status == SelectionStatus.VALID }
                    .map { it.toMissionMarketSelection() }
                missionEligibilityManager.updateMarketSelections(selectionContext)
            }
        ).subscribe().discard()

        // Clears the refreshing flag when the balance is disconnected or the available amount is
        // approximately 0.0. Other balance types leave the flag alone, and this subscription never
        // sets it to true.
        balanceManager.balanceStream()
            .subscribe {
                when (it) {
                    is DisconnectedBalance -> setRefreshing(false)
                    is AvailableBalance -> {
                        if (it.available.isApproximatelyEqual(AMOUNT_ZERO)) {
                            setRefreshing(false)
                        }
                    }
                    else -> Unit
                }
            }
            .discard()

        // Items are matched with isSameSelection, so a selection whose odds, stake or status
        // change counts as neither added nor removed. Only membership changes reach changeSubject,
        // and within one update the ADDED changes are emitted before the REMOVED ones.
        selectionsObservable
            .distinctUntilChanged()
            .scanListState()
            .flatMap { data ->
                val diff = with(ListDiffer) { data.diffing { itemA, itemB -> itemA.isSameSelection(itemB) } }
                Observable
                    .fromIterable(
                        diff.itemsAdded.toChanges(SelectionChange.ChangeType.ADDED) +
                                diff.itemsRemoved.toChanges(SelectionChange.ChangeType.REMOVED)
                    )
            }
            .subscribeOn(Schedulers.io())
            .subscribe {
                changeSubject.onNext(it)
            }
            .discard()

        betsSettingsManager.settingsStream
            .subscribe {
                settings = it
            }
            .discard()
    }

    /**
     * Responses are split into placed, pending-for-delay, and errors, where any other status
     * counts as an error. Pending bets are converted back to bets and placed again after the
     * longest placementDelay among them, in seconds. That call's successes and errors are appended
     * to this round's. For example, three pending bets with delays 2 and 5 wait 5 seconds, then
     * all three are resubmitted together.
     */
    fun placeBets(bets: List<Bet>): Single<PlaceBetsResponseSummary> {
        return betSlipApiClient.placeBets(bets.toRequest())
            .flatMap { placeBetsResponses ->
                val successResponses = placeBetsResponses.filter { it.status == BetStatus.STATUS_PLACED }
                val errorResponses =
                    placeBetsResponses.filter { it.status != BetStatus.STATUS_PLACED && it.status != BetStatus.STATUS_PENDINGFORDELAY }
                val pendingResponse = placeBetsResponses.filter { it.status == BetStatus.STATUS_PENDINGFORDELAY }

                val retryBets = pendingResponse.map { it.toBet() }
                // The 0 fallback only applies when nothing is pending, and in that case the else
                // branch runs and the delay goes unused.
                val delay = pendingResponse.maxOfOrNull { it.placementDelay } ?: 0L

                if (retryBets.isNotEmpty()) {
                    Completable.timer(delay, TimeUnit.SECONDS)
                        .andThen(placeBets(retryBets))
                        .map { pendingRes ->
                            PlaceBetsResponseSummary(
                                successResponses + pendingRes.success,
                                errorResponses + pendingRes.errors
                            )
                        }
                } else {
                    // This is reached only in a round with no pending bets, so across retries the
                    // innermost call writes the key. The key is set even when every response is an
                    // error. A failed write is swallowed, so the summary is still returned.
                    localDataSource.put(BetRepositoryImpl.HasPlacedBetKey, true)
                        .onErrorResumeNext { Completable.complete() }
                        .andThen(Single.just(PlaceBetsResponseSummary(successResponses, errorResponses)))
                }
            }
            .doOnSubscribe { statusRelay.accept(AsyncStatus.ONGOING) }
            .doOnError { statusRelay.accept(AsyncStatus.ERROR) }
            .doOnSuccess {
                // Nested retry calls carry the same hooks, so each level sets SUCCESS and calls
                // resetAndFetch when it completes.
                statusRelay.accept(AsyncStatus.SUCCESS)
                missionEligibilityManager.resetAndFetch()
            }
    }

    fun setRefreshing(refreshing: Boolean) {
        refreshingRelay.accept(refreshing)
    }

    // Removes the selection when it is already in the slip, otherwise adds it
    fun removeSelection(selection: Selection) {
        val currentSelections = getCurrentSelections()
        // Removal keeps only the items for which isDifferentSelection holds, so every entry
        // matching the selection is dropped, not just the first.
        val newSelections = if (currentSelections.any { it.isSameSelection(selection) }) {
            currentSelections.filter { it.isDifferentSelection(selection) }
        } else {
            currentSelections.plus(selection)
        }
        selectionsRelay.accept(newSelections)
        placementManager.findDuplicateSelections(selection, newSelections, poller)
        restartPolling()
    }

    /**
     * When the server holds the edit, this waits placementDelay seconds, then resends with odds
     * taken from the response. defer builds that retry only once the timer ends. STATUS_PLACED is
     * the only status that succeeds; any other becomes an error built by placeBetApiErrorChecker.
     */
    fun editBet(betId: String, modifiedBet: Bet): Single<EditBetResponse> {
        return betSlipApiClient.editBet(betId, modifiedBet)
            .flatMap { res ->
                when (res.status) {
                    BetStatus.STATUS_PENDINGFORDELAY -> Completable.timer(res.placementDelay, TimeUnit.SECONDS)
                        .andThen(
                            Single.defer {
                                editBet(betId, modifiedBet.applyEditResponse(res))
                            }
                        )
                    BetStatus.STATUS_PLACED -> Single.just(res)
                    else -> Single.error(placeBetApiErrorChecker.mapReofferResponse(res, modifiedBet))
                }
            }
            .doOnSubscribe { statusRelay.accept(AsyncStatus.ONGOING) }
            .doOnError { statusRelay.accept(AsyncStatus.ERROR) }
            .doOnSuccess { statusRelay.accept(AsyncStatus.SUCCESS) }
    }

    /**
     * It returns with no change when no selection has this id. Otherwise the selection is found
     * again by id and replaced in place.
     */
    fun setEligibleForMission(selectionId: Long, isEligibleForMission: Boolean) {
        val selection = getCurrentSelections().firstOrNull { it.id == selectionId } ?: return
        val updatedSelection = selection.copy(isEligibleForMission = isEligibleForMission)
        val newSelectionList = getCurrentSelections().replaceFirstOrAppend(updatedSelection) { it.id == selectionId }
        selectionsRelay.accept(newSelectionList)
    }

    /**
     * Order is kept and every selection with the id is updated. An unknown id produces an equal
     * list, and distinctUntilChanged then hides it from subscribers.
     */
    fun setSelectionOdds(selectionId: Long, odds: Double) {
        getCurrentSelections()
            .map {
                if (it.id == selectionId) it.copy(odds = odds)
                else it
            }
            .also { selectionsRelay.accept(it) }
    }

    fun setSelectionStake(selectionId: Long, stake: BigDecimal) {
        getCurrentSelections()
            .map {
                // The copy is skipped when the stakes are equal by BigDecimal equals, which also
                // compares scale. So 1.0 and 1.00 count as different and the stake is replaced.
                if (it.id == selectionId && it.stake != stake) it.copy(stake = stake)
                else it
            }
            .also { selectionsRelay.accept(it) }
    }

    private fun Selection.toMissionMarketSelection() = MissionMarketSelection(id, matchId, isLive)

    /**
     * For each current selection, it first searches the first combo with the same matchId for the
     * id. A hit takes the combo's odds as computedOdds, falling back to the selection's own odds.
     * Failing that, it looks in the flat list and clears computedOdds and errorBetBuilder.
     * Otherwise the selection is kept unchanged. Edited-bet selections always end up unchanged.
     * The slip's order and length are preserved.
     */
    private fun RefreshDorroTia.mergeRefreshedSelections() =
        getCurrentSelections().map { currentSelection ->
            comboSelections
                .firstOrNull { it.matchId == currentSelection.matchId && !currentSelection.isFromEditedBet }
                ?.let { combo ->
                    combo.selections
                        .firstOrNull { it.id == currentSelection.id }
                        ?.let { comboSelection ->
                            currentSelection.copy(
                                isLive = comboSelection.isLive,
                                odds = comboSelection.odds.toDouble(),
                                status = comboSelection.status,
                                isBoosted = comboSelection.isBoostedOdd,
                                isAvailableForCashout = comboSelection.isAvailableForCashout,
                                isAvailableForMultiplus = comboSelection.isAvailableForMultiplus,
                                isSingleOnly = comboSelection.isSingleOnly,
                                computedOdds = combo.odds ?: comboSelection.odds.toDouble(),
                                isEligibleForBetBuilder = comboSelection.isAvailableForBetBuilder,
                                errorBetBuilder = combo.error
                            )
                        }
                }
                ?: selections
                    .firstOrNull { it.id == currentSelection.id && !currentSelection.isFromEditedBet }
                    ?.let { selection ->
                        currentSelection.copy(
                            isLive = selection.isLive,
                            odds = selection.odds.toDouble(),
                            status = selection.status,
                            isBoosted = selection.isBoostedOdd,
                            isAvailableForCashout = selection.isAvailableForCashout,
                            isAvailableForMultiplus = selection.isAvailableForMultiplus,
                            isSingleOnly = selection.isSingleOnly,
                            computedOdds = null,
                            isEligibleForBetBuilder = selection.isAvailableForBetBuilder,
                            errorBetBuilder = null
                        )
                    }
                ?: currentSelection
        }

    /**
     * An empty list, or one made only of edited-bet selections, is returned as is with no request.
     * Otherwise the remaining selections are grouped into one request entry per matchId. isLive
     * comes from the group's last selection, and the bet-builder flag is set if any selection in
     * the group has it. For example, ids 1 and 2 on match M and id 3 on match N give two entries:
     * M with [1, 2] and N with [3].
     */
    private fun refreshSelections(selections: List<Selection>): Single<List<Selection>> {
        return if (selections.all { it.isFromEditedBet }) {
            Single.just(selections)
        } else {
            val request = selections
                .filter { !it.isFromEditedBet }
                .groupBy { it.matchId }
                .map { entry ->
                    ComboSelectionRequestDto(
                        matchId = entry.key,
                        isLive = entry.value.last().isLive,
                        ids = entry.value.map { it.id },
                        isFromBetbuiler = entry.value.any { it.isFromBetBuilder }
                    )
                }
            // The merge reads getCurrentSelections when the response arrives, not when the request
            // was built. Selections added in the meantime are kept as they were.
            betSlipApiClient.refreshBets(request)
                .map { it.mergeRefreshedSelections() }
        }
    }

    private fun Selection.toChange(changeType: SelectionChange.ChangeType) = SelectionChange(id, changeType)

    private fun List<Selection>.toChanges(changeType: SelectionChange.ChangeType) = map { it.toChange(changeType) }

    /**
     * Simple selections take odds from the response entry with the same id. Combo selections take
     * computedOdds from the first response entry with the same matchId. Either one keeps its old
     * odds when there is no match or the value is null.
     */
    private fun Bet.applyEditResponse(editBetResponse: EditBetResponse): Bet {
        val updatedSimples = selections.map {
            val newOdds = editBetResponse.selections.firstOrNull { selection ->
                selection.id == it.id
            }?.odds ?: it.odds
            it.copy(odds = newOdds)
        }
        val updatedComboSelections = comboSelections.map {
            val newOdds = editBetResponse.selections.firstOrNull { selection ->
                selection.matchId == it.matchId
            }?.computedOdds ?: it.odds
            it.copy(odds = newOdds)
        }

        return copy(
            selections = updatedSimples,
            comboSelections = updatedComboSelections
        )
    }

    companion object {
        /**
         * This interval is given to the poller together with the supplier, and createFromSupplier
         * decides its unit.
         */
        private const val REFRESH_TIME_SELCTIONS = 5L
        /**
         * A balance approximately equal to this value clears the refreshing flag in init.
         */
        private const val AMOUNT_ZERO = 0.0
    }
}
