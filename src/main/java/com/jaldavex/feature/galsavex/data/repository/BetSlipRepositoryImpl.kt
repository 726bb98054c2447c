/*
 * Keeps the current bet slip in memory and refreshes it in one of two ways, chosen by a feature
 * flag. With the flag off, a poller calls fetchSuggestions and refreshedSlipStream writes each
 * result into the slip relay. With the flag on and the app in the foreground, a coroutine resends
 * a gRPC request on a fixed interval, and each streamed reply is merged into the slip.
 * updateBetSlip is the main write path: it replaces the slip, feeds the poller and restarts
 * refreshing when selections are added or removed. Readers use slipStream, and valid selections
 * are also pushed to the mission eligibility manager.
 */
package com.jaldavex.feature.galsavex.data.repository

import app.betting.BetSlip
import app.betting.Event
import app.betting.MoneyFactory
import app.betting.MyCombi
import app.betting.Selection2
import app.betting.SelectionStatus
import app.betting.SportType
import repository.BettingSlipRepository
import offering.access.grpc.RetryingStreamClient
import com.jaldavex.feature.galsavex.data.api.BetSlipRemoteSource
import com.jaldavex.grpc.extensions.isRetryableGrpcError
import com.jaldavex.grpc.extensions.retryWithBackoff
import com.jaldavex.grpc.extensions.delayedBuffer
import com.jaldavex.mission.manager.MissionEligibilityManager
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsResponse
import com.jaldavex.offering.access.api.JalvedorServiceMessages.GetJalvedorSelectionsWithNotificationsRequest
import com.jaldavex.sdk.extension.zeroDefault
import com.jaldavex.sdk.extension.discard
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.helpers.ListDiffer
import com.jaldavex.sdk.helpers.WithLatestData
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.sdk.polling.PollerFactory
import com.jaldavex.sdk.polling.BasePoller
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import java.math.BigDecimal
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.seconds
import alleto.BetSlipMapper
import alleto.BetSlipResponseMapper
import app.mission.mapping.MissionMarketSelection
import app.selection.SelectionLimit
import timber.log.Timber

class BetSlipRepositoryImpl(
    pollingProvider: PollerFactory,
    missionEligibilityManager: MissionEligibilityManager,
    private val betSlipApiClient: BetSlipRemoteSource,
    private val jalvedorSelectionsRequestGrpcMapper: BetSlipMapper,
    private val betSlipMapper: BetSlipResponseMapper,
    private val featureFlipManager: FeatureFlipManager,

    private val jalvedorGrpcClient: RetryingStreamClient,

    private val coroutineContext: CoroutineContext,
    appLifecycleObserver: AppLifecycleObserver
) : BettingSlipRepository {

    /**
     * The request loop started by startRefresh. It is cancelled before each restart and whenever
     * the gRPC stream turns inactive.
     */
    private var refreshJob: Job? = null

    /**
     * Starts with an empty BetSlip, so it always holds a value and the !! reads in getBetSlip and
     * updateBetSlip cannot fail.
     */
    private val betSlipRelay: BehaviorRelay<BetSlip> =
        BehaviorRelay.createDefault(BetSlip())
    /**
     * Repeated emissions are dropped based on BetSlip equality.
     */
    private val betSlipStream = betSlipRelay.distinctUntilChanged()

    /**
     * Written by updateSelections and read by getSelectionsList and suggestionsExpandedStream; it
     * is independent of the slip relay.
     */
    private val selectionsRelay = BehaviorRelay.createDefault(listOf<Selection2>())
    /**
     * Publish relays replay nothing, so a subscriber only receives events and coin locations sent
     * after it subscribed.
     */
    private val eventRelay = PublishRelay.create<SelectionLimit>()
    private val eventStream = eventRelay
    private val coinLocationRelay = PublishRelay.create<Pair<*, *>>()
    private val coinLocationStream = coinLocationRelay
    /**
     * Fired by closeSuggestions and exposed as closedSuggestionsStream. The closed flag itself
     * lives in closedSuggestionsRelay.
     */
    private val refreshTriggerRelay = PublishRelay.create<Unit>()
    /**
     * Both flags start false and are read by fetchSuggestions to decide whether suggestions may be
     * requested.
     */
    private val isExpandedRelay = BehaviorRelay.createDefault(false)
    private val closedSuggestionsRelay = BehaviorRelay.createDefault(false)

    private var minimumStake: BigDecimal = zeroDefault

    /**
     * The poller's supplier is fetchSuggestions, widened to Any to fit the poller's type.
     * refreshedSlipStream casts the results back.
     */
    private val pollingController: BasePoller =
        pollingProvider.createFromSupplier({ fetchSuggestions().cast(Any::class.java) }, 5L)

    /**
     * The slip is written only while something subscribes to this stream, and share() keeps a
     * single poller subscription however many subscribers there are. Every emission must be a
     * BetSlip for the cast to hold: both the fetched slips and the ones pushed through
     * pollingController.emit are.
     */
    override val refreshedSlipStream: Observable<Unit> = pollingController
        .share()
        .map {
            betSlipRelay.accept(it as BetSlip)
        }

    /**
     * replay = 1 keeps the latest request, so a gRPC stream that starts collecting after
     * startRefresh has emitted still receives it. The extra buffer slot lets emit return while the
     * collector is busy.
     */
    private val refreshChannel = MutableSharedFlow<GetJalvedorSelectionsWithNotificationsRequest>(replay = 1, extraBufferCapacity = 1)
    private val refreshFlow: Flow<GetJalvedorSelectionsWithNotificationsRequest> = refreshChannel.asSharedFlow()

    /**
     * SupervisorJob keeps the scope alive if one launched job fails, so a later startRefresh can
     * still launch.
     */
    private val repositoryScope = CoroutineScope(coroutineContext + SupervisorJob())

    init {
        // A change of the feature flag starts again from an empty slip
        featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe()
            .distinctUntilChanged()
            .doOnNext { updateBetSlip(BetSlip()) }
            .subscribe()

        // The gRPC stream only runs while the feature is enabled and the app is visible
        Observable.combineLatest(
            featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe(),
            appLifecycleObserver.distinctForegroundState(),
            BiFunction<Boolean, Boolean, Boolean> { isEnabled, isVisible -> isVisible && isEnabled }
        )
            .doOnNext { isActive ->
                if (isActive) {
                    // The loop starts before switchMap subscribes to the gRPC stream below. The
                    // replayed request in refreshChannel makes that order harmless.
                    startRefresh()
                } else {
                    // Stops the resends. The switch to never() below also disposes the previous
                    // gRPC subscription.
                    refreshJob?.cancel()
                }
            }
            .switchMap { isActive -> if (isActive) grpcBetSlipStream() else Observable.never<BetSlip>() }
            .doOnNext { betSlipRelay.accept(it) }
            .subscribe()

        // Only VALID selections count. distinctUntilChanged compares the mapped lists, so the
        // manager hears only about real changes.
        slipStream()
            .map { it.missionSelections }
            .distinctUntilChanged()
            .subscribe { missionEligibilityManager.updateMarketSelections(it) }
            .discard()
    }

    override fun isExpandedStream(): Observable<Boolean> {
        return isExpandedRelay
    }

    /**
     * The closed flag is set before the trigger fires, so a listener reacting to the trigger
     * already finds suggestions closed.
     */
    override fun closeSuggestions() {
        closedSuggestionsRelay.accept(true)
        refreshTriggerRelay.accept(Unit)
    }

    /**
     * Emits Unit on each close, not the closed flag; the Boolean is in suggestionsClosedStream.
     */
    override fun closedSuggestionsStream(): Observable<Unit> {
        return refreshTriggerRelay
    }

    override fun setCoinLocation(coinLocation: Pair<*, *>) {
        coinLocationRelay.accept(coinLocation)
    }

    override fun getBetSlip(): BetSlip {
        return betSlipRelay.value!!
    }

    override fun eventStream(): Observable<SelectionLimit> {
        return eventStream
    }

    override fun slipStream(): Observable<BetSlip> {
        return betSlipStream
    }

    override fun onEvent(event: SelectionLimit) {
        eventRelay.accept(event)
    }

    override fun updateSelections(selections: List<Selection2>) {
        selectionsRelay.accept(selections)
    }

    override fun expandSuggestions() {
        closedSuggestionsRelay.accept(false)
    }

    override fun getSelectionsList(): List<Selection2> {
        return selectionsRelay.value!!
    }

    /**
     * Does not write the slip relay; only the caller gets the refreshed slip. With the flag on,
     * one request goes over gRPC and is retried with backoff only on errors that
     * isRetryableGrpcError accepts; the first reply becomes a one-selection slip through
     * mapToRefreshedSlip. With the flag off, the REST call is made with isBetSlipOpen false.
     */
    override fun refresh(betSlipToRefresh: BetSlip): Single<BetSlip> {
        return if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            jalvedorGrpcClient
                .withRetry(flowOf(jalvedorSelectionsRequestGrpcMapper.toProto(betSlipToRefresh)))
                .retryWithBackoff(predicate = { it.isRetryableGrpcError() })
                .asObservable(coroutineContext)
                .firstOrError()
                .map { mapToRefreshedSlip(it) }
        } else {
            betSlipApiClient.refresh(betSlipToRefresh, false)
        }
    }

    /**
     * Skips the network when the slip has no selections and returns the slip as it is.
     */
    fun fetchSuggestions(): Single<BetSlip> {
        if (getBetSlip().selections.isEmpty()) {
            return Single.just(getBetSlip())
        }
        // Both relays are BehaviorRelays, so this emits once at once with their current values,
        // and firstOrError ends the stream. For example, expanded true, closed false and the
        // suggestion flag on give true, which is sent as isGalsaVexOpen=true; if any one of the
        // three fails, false is sent.
        return isExpandedStream()
            .withLatestFrom(
                suggestionsClosedStream(),
                BiFunction<Boolean, Boolean, Boolean> { isExpanded, closedSuggestions ->
                    isExpanded && !closedSuggestions && featureFlipManager.suggestedBetInJalvedorFrontEnabled.isEnabled()
                }
            )
            .flatMapSingle { canShowSuggestions ->
                betSlipApiClient.refresh(getBetSlip(), canShowSuggestions)
                    .map { refreshedBetSlip -> mergeRefreshedSlip(refreshedBetSlip) }
            }
            .firstOrError()
    }

    /**
     * Keeps the current slip's selection list and order. Each selection takes odds, live flag and
     * status from the reply by id, and selections the reply lacks stay unchanged. Combis are kept
     * only if the reply has their eventId and are updated from it; reply combis with new eventIds
     * are appended after them. For example, current combis for events A and B with reply combis A
     * and C give updated A, then C. Suggested selections are replaced outright.
     */
    private fun mergeRefreshedSlip(refreshedBetSlip: BetSlip): BetSlip {
        val oldBetSlip = getBetSlip()
        val selections = getBetSlip().selections.map { updateItemFromSlip(it, refreshedBetSlip) }
        return oldBetSlip.copy(
            selections = selections,
            myCombis = (getBetSlip().myCombis
                    .filter { myCombi ->
                        myCombi.eventId in refreshedBetSlip.myCombis.map { it.eventId }
                    }
                    .map { applySelectionUpdateToSlip(it, refreshedBetSlip) }
                    + refreshedBetSlip.myCombis.filterNot { myCombi ->
                // new combis added in refreshed slip only
                myCombi.eventId in getBetSlip().myCombis.map { it.eventId }
            }),
            suggestedSelections = refreshedBetSlip.suggestedSelections,
        )
    }

    /**
     * Uses only the first selection in the payload. With none, the slip still holds one selection:
     * its id is the text "null", odds are 0.0, the event id is empty and it is not live. Sport
     * type is always UNKNOWN.
     */
    private fun mapToRefreshedSlip(message: GetJalvedorSelectionsWithNotificationsResponse): BetSlip {
        val selection = message.payload.selectionsList.firstOrNull()

        return BetSlip(
            selections = listOf(
                Selection2(
                    id = selection?.id.toString(),
                    odds = selection?.odds?.let { MoneyFactory.of(it) } ?: MoneyFactory.of(0.0),
                    event = Event(
                        selection?.eventId?.toString() ?: "",
                        selection?.isLive ?: false,
                        SportType.UNKNOWN,
                        0L
                    )
                )
            )
        )
    }

    /**
     * The poller receives the new slip either way, but refreshing restarts only when ids are added
     * or removed.
     */
    override fun updateBetSlip(betSlip: BetSlip) {
        val currentSelections = betSlipRelay.value!!.selections
        val newSelections = betSlip.selections

        // Must run before the accept below, because it compares against the list still held in the
        // relay.
        val diff =
            with(ListDiffer) { WithLatestData(currentSelections, newSelections).diffing { a, b -> a.id == b.id } }

        betSlipRelay.accept(betSlip)

        pollingController.emit(betSlip)

        // Ids 1,2 becoming 2,3 trigger refreshOrPoll. The same ids with new odds do not.
        if (diff.itemsAdded.isNotEmpty() || diff.itemsRemoved.isNotEmpty()) {
            refreshOrPoll()
        }
    }

    /**
     * Selections in any status other than VALID are left out of mission eligibility.
     */
    private val BetSlip.missionSelections
        get() = selections.filter { it.status == SelectionStatus.VALID }.map { it.toMissionSelection() }

    private fun refreshOrPoll() {
        if (featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            startRefresh()
        } else {
            startPolling()
        }
    }

    private fun startPolling() {
        pollingController.startPolling(true)
    }

    private fun suggestionsClosedStream(): Observable<Boolean> {
        return closedSuggestionsRelay
    }

    /**
     * The request is built once from the slip at this moment and resent unchanged until the next
     * call. A changed slip is only sent after another startRefresh, which refreshOrPoll does when
     * ids change. Cancelling first keeps a single loop running.
     */
    private fun startRefresh() {
        val jalveDorRequest = jalvedorSelectionsRequestGrpcMapper.toProto(getBetSlip())
        refreshJob?.cancel()
        // Sends the current request to the gRPC stream again at a fixed interval
        refreshJob = repositoryScope.launch {
            // Ends only when refreshJob or the scope is cancelled.
            while (true) {
                refreshChannel.emit(jalveDorRequest)
                delay(REFRESH_INTERVAL)
            }
        }
    }

    /**
     * catch logs the error and ends the flow without emitting, so after a failure no more slips
     * arrive until switchMap subscribes a new stream. Identical replies are dropped. Each new
     * reply stops REST polling and is merged onto the current slip.
     */
    private fun grpcBetSlipStream(): Observable<BetSlip> {
        return jalvedorGrpcClient.withRetry(refreshFlow.flowOn(coroutineContext))
            .delayedBuffer(Channel.BUFFERED, BufferOverflow.SUSPEND)
            .catch { e -> Timber.d(e) }
            .asObservable(coroutineContext)
            .distinctUntilChanged()
            .map {
                pollingController.stopPolling()
                betSlipMapper.updateBetSlip(getBetSlip(), it)
            }
    }

    /**
     * Both the selection id and the event id must be numeric text, or toLong throws.
     */
    private fun Selection2.toMissionSelection() =
        MissionMarketSelection(
            id = id.toLong(),
            matchId = event.id.toLong(),
            isLive = event.isLive
        )

    /**
     * Matches by eventId. A combi missing from the reply is returned unchanged; otherwise only
     * odds, selection ids and status come from the reply.
     */
    private fun applySelectionUpdateToSlip(myCombi: MyCombi, betSlip: BetSlip): MyCombi {
        val refreshedCombi = betSlip.myCombis.firstOrNull { it.eventId == myCombi.eventId }
            ?: return myCombi
        return myCombi.copy(
            eventId = refreshedCombi.eventId,
            odds = refreshedCombi.odds,
            selectionIds = refreshedCombi.selectionIds,
            status = refreshedCombi.status,
        )
    }

    /**
     * Matches by id. Only odds, the event's live flag and status are taken from the reply;
     * everything else stays as it was.
     */
    private fun updateItemFromSlip(selection: Selection2, betSlip: BetSlip): Selection2 {
        val refreshedSelection = betSlip.selections.firstOrNull { it.id == selection.id }
            ?: return selection
        return selection.copy(
            odds = refreshedSelection.odds,
            event = selection.event.copy(isLive = refreshedSelection.event.isLive),
            status = refreshedSelection.status,
        )
    }

    /**
     * Expanding starts REST polling only when the gRPC flag is off; with the flag on, it only
     * updates the relay. Collapsing clears the closed flag, so suggestions can show again on the
     * next expand.
     */
    override fun setExpanded(expanded: Boolean) {
        isExpandedRelay.accept(expanded)
        if (expanded && !featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
            startPolling()
        } else if (!expanded) {
            closedSuggestionsRelay.accept(false)
        }
    }

    override fun suggestionsExpandedStream(): Observable<List<Selection2>> {
        return selectionsRelay.distinctUntilChanged()
    }

    override fun coinLocationStream(): Observable<Pair<*, *>> {
        return coinLocationStream
    }

    companion object {
        /**
         * Time between resends of the same gRPC request in startRefresh.
         */
        private val REFRESH_INTERVAL = 50.seconds
    }
}
