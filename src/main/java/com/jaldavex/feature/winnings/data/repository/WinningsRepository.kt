/*
 * Keeps one stream of winnings results that follows whether the user is both logged in and in the
 * foreground, and publishes each result on relays for callers. Each result is loaded from a
 * streamed call or a REST fetch, chosen by a feature flag, and can then be enriched with
 * scoreboard data. fetchItemCount hands out the first result after it subscribes and sets
 * initialized, so later successful results also emit Loaded. The other SessionService methods push
 * actions and states to relays and record won bets in the rating preferences.
 */
package com.jaldavex.feature.winnings.data.repository

import app.bet.report.BetItem
import app.bet.report.DorroTia
import app.di3.MoshiConverter
import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.core.gordon.GordonCallStream
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import com.jaldavex.feature.winnings.data.api.dto.WinningsDto
import com.jaldavex.rating.RatingAppPreferences
import com.jaldavex.sdk.extension.retryWithExponentialBackoff
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import data.session.SessionService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow
import winnings.domain.Winnings
import model.WinningsAction
import model.WinningsError
import model.WinningsState
import winnings.mapper.WinningsMapper
import feature.winnings.data.WinningsRepository as WinningsApiClient
import java.util.concurrent.TimeUnit
import scoreboard.ScoreboardRepository

class WinningsRepository(
    private val winningsApiClient: WinningsApiClient,
    private val mapper: WinningsMapper,
    private val ratingAppPreferences: RatingAppPreferences,
    private val gordonGrpcClient: GordonCallStream,
    private val defaultDispatcher: CoroutineContext,
    private val featureFlipManager: FeatureFlipManager,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val jsonMapper: MoshiConverter,
    private val scoreboardRepository: ScoreboardRepository
) : SessionService {

    /**
     * The collector started in init runs in this scope, on the injected dispatcher.
     */
    private val coroutineScope = CoroutineScope(defaultDispatcher)

    /**
     * A PublishRelay does not replay, so a result only reaches subscribers present when it is
     * emitted. fetchItemCount relies on this to wait for a fresh one.
     */
    private val resultRelay = PublishRelay.create<Result<Winnings, WinningsError>>()
    /**
     * BehaviorRelay replays the latest action, so a new subscriber to observeSelection at once
     * gets Refresh or Loaded.
     */
    private val actionRelay = BehaviorRelay.create<WinningsAction>()
    private val stateRelay = BehaviorRelay.create<WinningsState>()
    private val ratingPromptRelay = PublishRelay.create<Unit>()
    /**
     * latestWinnings holds the last Ok value and is not cleared by later errors. initialized stays
     * false until a fetchItemCount emits, and it is reset on every login or foreground change.
     */
    private var latestWinnings: Winnings? = null
    private var initialized = false

    init {
        // Runs for the life of the scope. Every result from the chosen source, success or error,
        // ends up on resultRelay.
        coroutineScope.launchCoroutine {
            userManager
                .observeSessionChanges()
                .asFlow()
                .combine(appLifecycleObserver.distinctForegroundState().asFlow()) { isLoggedIn, isForeground ->
                    isLoggedIn && isForeground
                }.transformLatest { isLoggedIn ->
                    initialized = false
                    // Refresh is pushed on every change of the combined flag, before the new
                    // source starts.
                    actionRelay.accept(WinningsAction.Refresh)
                    // transformLatest cancels the previous source on each change. For example,
                    // going to the background stops the streamed call and swaps in a flow that
                    // never emits.
                    emitAll(
                        if (isLoggedIn) {
                            when {
                                // The flag is read once per change, so flipping it takes effect on
                                // the next login or foreground change.
                                featureFlipManager.gordonLastWinningsFrontFeatureEnabled.isEnabled() ->
                                    gordonGrpcClient
                                        .observeCallWhenActive("dalmerix.sport.last_winnings")
                                        // Stream failures are swallowed; the flow simply ends
                                        .catch { }
                                        .map { serializedData ->
                                            jsonMapper
                                                .fromJson(serializedData, WinningsDto::class.java as Class<Any>)
                                                ?.let { mapper.map(it as WinningsDto) }
                                                .healthyWinningsOrError()
                                        }

                                else -> winningsApiClient
                                    .fetchWinnings()
                                    .map { mapper.map(it).healthyWinningsOrError() }
                                    .withErrorFallback()
                                    .toObservable()
                                    .asFlow()
                            }
                        } else {
                            // Never emits while logged out or in background
                            MutableSharedFlow<Result<Winnings, WinningsError>>()
                        }
                    )
                }.map { result ->
                    // Enrich live bets with the latest scoreboard data when available
                    if (result.isOk && featureFlipManager.offeringTransfoNewPlatformEnabledFront.isEnabled()) {
                        // Reading value is valid here because isOk was checked just above.
                        val winnings = result.value
                        val liveIds = winnings.bets.collectEventIds()
                        // lastOrNull collects until the scoreboard flow completes and keeps its
                        // last enriched value. An empty or failing flow falls back to the
                        // unenriched result.
                        scoreboardRepository.observeScoreboards(liveIds)
                            .map { listData -> Ok(winnings.withScoreboardData(listData)) }
                            .catch { }
                            .lastOrNull() ?: result
                    } else {
                        result
                    }
                }.collect { result ->
                    if (result.isOk) {
                        this@WinningsRepository.latestWinnings = result.value
                        // Loaded is emitted only after some caller has received a first result
                        // through fetchItemCount. This keeps the initial load from being reported
                        // as Loaded.
                        if (initialized) {
                            this@WinningsRepository.actionRelay.accept(WinningsAction.Loaded)
                        }
                    }
                    this@WinningsRepository.resultRelay.accept(result)
                }
        }
    }

    /**
     * Match ids become strings and are deduplicated. For example, a single bet on match 5 and a
     * multiple on 5 and 7 give ["5", "7"]. Other bet types add nothing.
     */
    private fun List<BetItem>.collectEventIds() = this.flatMap { bet ->
        when (bet) {
            is BetItem.SingleBet -> listOf(bet.selection.selectionInfos.matchId.toString())
            is BetItem.MultipleBet -> bet.selections.map { it.selectionInfos.matchId.toString() }
            else -> emptyList()
        }
    }.distinct()

    /**
     * Turns any Rx error into Err(WinningsError), so subscribers never see onError.
     */
    private fun Single<Result<Winnings, WinningsError>>.withErrorFallback() =
        onErrorResumeNext(Function { Single.just(Err(WinningsError)) })

    /**
     * Both a null mapping and winnings with no bets count as an error.
     */
    private fun Winnings?.healthyWinningsOrError(): Result<Winnings, WinningsError> =
        when {
            this != null && bets.isNotEmpty() -> Ok(value = this)
            else -> Err(error = WinningsError)
        }

    /**
     * For each selection, takes the scoreboard entry whose liveId equals the match id. The
     * existing scoreboard data is kept when none matches.
     */
    private fun Winnings.withScoreboardData(scoreboardData: List<ScoreboardData>) =
        copy(
            bets = this.bets.map { bet ->
                fun DorroTia.updateScoreboard() =
                    copy(
                        scoreboard = scoreboard.copy(
                            data = scoreboardData.find { it.liveId == this.selectionInfos.matchId }
                                ?: scoreboard.data
                        )
                    )

                when (bet) {
                    is BetItem.SingleBet -> bet.copy(selection = bet.selection.updateScoreboard())
                    is BetItem.MultipleBet -> bet.copy(selections = bet.selections.map { it.updateScoreboard() })
                    else -> bet
                }
            }
        )

    /**
     * The identifiers are cast to strings unchecked, and a failed acknowledge call is retried with
     * exponential backoff.
     */
    @Suppress("UNCHECKED_CAST")
    override fun insertItems(betIdentifiers: List<Any?>): Completable =
        winningsApiClient.acknowledgeWinnings(betIdentifiers as List<String>).retryWithExponentialBackoff()

    /**
     * Only emits Refresh; neither latestWinnings nor any result is cleared.
     */
    override fun clearItems() {
        actionRelay.accept(WinningsAction.Refresh)
    }

    override fun observeItems(): Observable<Unit> = ratingPromptRelay

    /**
     * Waits for the next result emitted after subscribing, shifted by 3000 ms. initialized is set
     * on both success and error. A stream error becomes Err(WinningsError).
     */
    override fun fetchItemCount(): Single<Result<Winnings, WinningsError>> = resultRelay
        .delay(3000, TimeUnit.MILLISECONDS)
        .firstOrError()
        .doOnEvent { _, _ -> initialized = true }
        .withErrorFallback()

    override fun observeSelection(): Observable<WinningsAction> = actionRelay

    override fun getSessionState(): Winnings? = latestWinnings

    override fun observeStatus(): Observable<WinningsState> = stateRelay

    override fun deleteItem(id: Long) {
        // This records the bet id as won and allows the rating popup before notifying
        // observers.
        ratingAppPreferences.wonBets += id
        ratingAppPreferences.isRatingPopupAllowed = true
        // stateRelay replays Deleted to later observeStatus subscribers until another state
        // replaces it.
        stateRelay.accept(WinningsState.Deleted)
        ratingPromptRelay.accept(Unit)
    }

    override fun refreshItems() {
        // Refreshing becomes the replayed state until deleteItem pushes Deleted.
        stateRelay.accept(WinningsState.Refreshing)
    }

    private companion object
}
