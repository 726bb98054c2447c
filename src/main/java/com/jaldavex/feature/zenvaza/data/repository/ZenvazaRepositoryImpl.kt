/*
 * Adapts a remote challenge API, a local challenge store, two market sources and a call stream to
 * the BetSlipRepository contract. At construction it starts a coroutine that listens for
 * eligible-bet notifications only while a session is ready, the app is in the foreground and a
 * feature flag is on. It turns each decoded notification into a Pending state on a relay that
 * observeSelections exposes. The relay holds one state at a time: a Pending state blocks later
 * notifications until clearSelections resets it to None. Detail and market requests go to the
 * remote or gRPC sources per call, and fetched match details are also published to the local
 * store.
 */
package com.jaldavex.feature.zenvaza.data.repository

import jalvedor.BetSlipRepository
import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.galsavex.domain.models.Selection
import com.jaldavex.core.gordon.GordonCallStream
import com.jaldavex.feature.zenvaza.data.api.notification.dto.ZenvazaNotificationDto
import com.jaldavex.feature.zenvaza.data.api.grpc.ZenvazaGrpcDataSource
import com.jaldavex.offering.access.api.LiveCountRequestDsl
import com.jaldavex.offering.access.api.OfferingAccessMessages
import com.jaldavex.sdk.featureflip.FeatureFlipManager
import com.jaldavex.sdk.lifecycle.AppLifecycleObserver
import com.jaldavex.user.SessionManager
import com.jakewharton.rxrelay2.BehaviorRelay
import app.di3.MoshiConverter as JsonMapper
import app.zenvaza.ZenvazaMarketRepository
import app.zenvaza.mapper.ZenvazaDetailsMapper
import app.zenvaza.mapper.SportTypeMapper
import app.galsavex.state.ChallengeStore
import app.dorvelix.BetState
import app.dorvelix.MatchState
import logging.Logger
import zenvaza.api.ZenvazaApiClient
import mirinix.mapping.ZenvazaMarketMapper
import optin.OptInClient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.rx2.asFlow

/**
 * Implementation of the [jalvedor.BetSlipRepository].
 */
class ZenvazaRepositoryImpl(
    defaultDispatcher: CoroutineContext,
    private val userManager: SessionManager,
    private val appLifecycleObserver: AppLifecycleObserver,
    private val gordonDataSource: GordonCallStream,
    private val remoteDataSource: ZenvazaApiClient,
    private val marketDataSource: ZenvazaMarketRepository,
    private val grpcMarketDataSource: ZenvazaGrpcDataSource,
    private val localDataSource: ChallengeStore,
    private val jsonMapper: JsonMapper,
    private val zenvazaDetailsMapper: ZenvazaDetailsMapper,
    private val zenvazaMarketMapper: ZenvazaMarketMapper,
    private val optInClient: OptInClient,
    private val featureFlipManager: FeatureFlipManager,
    private val sportTypeMapper: SportTypeMapper,
) : BetSlipRepository {
    /**
     * Scope on the injected dispatcher that hosts the notification listener started in init.
     */
    private val coroutineScope = CoroutineScope(defaultDispatcher)

    /**
     * BehaviorRelay replays its latest value to each new subscriber, so observers of
     * observeSelections first receive the current state, which is None until a notification
     * arrives.
     */
    private val selectionRelay = BehaviorRelay.createDefault<BetState>(
        BetState.None,
    )

    init {
        coroutineScope.launchCoroutine {
            // combine emits once every source has emitted, then again on each change. The result
            // is true only when all three are true; for example, a ready session with the flag on
            // but the app in the background gives false.
            combine(
                userManager.observeSessionChanges().asFlow(),
                appLifecycleObserver.distinctForegroundState().asFlow(),
                featureFlipManager.inAppNotifGoalBoosterEnabled.observe().asFlow()
            ) { isSessionReady, isInForeground, isNotificationsEnabled ->
                isSessionReady && isInForeground && isNotificationsEnabled
            }.transformLatest { listenNotifications ->
                if (listenNotifications) {
                    // transformLatest cancels the previous inner collection whenever the combined
                    // value changes. Switching to false stops the call-stream subscription, and
                    // switching back to true starts a fresh one.
                    emitAll(
                        gordonDataSource.observeCallWhenActive("dalmerix.zenvaza.eligible_bet")
                            .catch { _ -> /* Ignore */ }
                            .mapNotNull {
                                // Payloads that fail to parse, or that parse to null, become null
                                // and are dropped by mapNotNull rather than ending the stream.
                                try {
                                    jsonMapper.fromJson(it, ZenvazaNotificationDto::class.java as Class<Any>) as ZenvazaNotificationDto?
                                } catch (e: Exception) {
                                    null
                                }
                            }
                    )
                } else {
                    // A flow that never emits, kept open until the next upstream change
                    emitAll(MutableSharedFlow<ZenvazaNotificationDto>())
                }
            }
                .collect { notification ->
                    if (selectionRelay.value is BetState.Pending) return@collect

                    // Reached only when the current state is not Pending. A notification that
                    // arrives while one is pending is discarded rather than queued, until
                    // clearSelections sets None.
                    selectionRelay.accept(
                        BetState.Pending(
                            challengeIdentifier = notification.challengeIdentifier,
                            betIdentifier = notification.betIdentifier,
                            goalScorer = notification.goalScorer,
                            sport = notification.sport,
                            hasOptedIn = notification.hasOptedIn,
                        )
                    )
                }
        }
    }

    /**
     * Passes all three identifiers to the API's guessBet call and returns its Completable
     * unchanged.
     */
    override fun placeSelection(challengeId: String, betId: String, periodId: String): Completable {
        return remoteDataSource.guessBet(challengeId, betId, periodId)
    }

    /**
     * @inheritDoc
     */
    override fun observeSelections(): Observable<*> {
        // The relay is returned directly, so subscribers get BetState values even though the
        // signature says Observable<*>.
        return selectionRelay
    }

    /**
     * @inheritDoc
     */
    override fun addSelectionById(challengeId: String): Completable {
        return remoteDataSource.claimChallenge(challengeId)
    }

    override fun findSelection(challengeId: String): Single<MatchState?> {
        // When the mapper yields null, nothing is published to the local store and the Single
        // emits null.
        return remoteDataSource.getChallengeDetails(challengeId).map { dto ->
            val matchState = zenvazaDetailsMapper.map(dto)
            matchState?.let { localDataSource.publishZenvazaDetails(it) }
            matchState
        }
    }

    /**
     * The source is rebuilt whenever the platform flag changes, because transformLatest drops the
     * running source and starts the one that matches the new flag value.
     */
    override fun observeRange(matchId: Long, marketId: Long) =
        featureFlipManager.offeringTransfoNewPlatformEnabledFront.observe().asFlow().transformLatest { isNewStartupEnabled ->
            if (isNewStartupEnabled) {
                // The request carries matchId as the "to" id and marketId as the "from" id.
                val request = LiveCountRequestDsl.create(OfferingAccessMessages.ChallengeRequest.newBuilder()).apply {
                    setToId(matchId)
                    setFromId(marketId)
                }.build()

                // Errors from the gRPC stream are logged and end the inner flow quietly instead of
                // reaching the collector.
                emitAll(
                    flow = grpcMarketDataSource.fetchChallenges(request)
                        .catch { Logger.d(it) }
                        .map { response -> zenvazaMarketMapper.mapResponse(response) }
                )
            } else {
                // Single market lookup bridged to a Flow that emits one mapped value and then
                // completes; errors are not caught here.
                emitAll(
                    marketDataSource.getZenvazaMarket(marketId).map { zenvazaMarketMapper.map(it) }.toObservable().asFlow()
                )
            }
        }

    /**
     * @inheritDoc
     */
    override fun addSelection(selection: Selection) {
        // Stored in the local store's selection property, which getSelection reads back.
        localDataSource.selection = selection
    }

    override fun observeSelection(challengeId: String): Observable<*> {
        return localDataSource.observeChallenge(challengeId)
    }

    /**
     * @inheritDoc
     */
    override fun getSelection(): Selection? {
        return localDataSource.selection
    }

    /**
     * @inheritDoc
     */
    override fun clearSelections() {
        // Resetting to None is what lets the init listener accept the next notification.
        selectionRelay.accept(BetState.None)
    }

    override fun removeSelection(challengeId: String): Completable {
        return optInClient.optIn(challengeId)
    }

    private companion object {
    }
}
