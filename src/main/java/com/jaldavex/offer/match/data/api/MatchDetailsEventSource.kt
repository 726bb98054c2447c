/*
 * Streams details of one match, picked by the injected matchId, from a use case into RxJava
 * relays. Subscribing to the odds stream starts a coroutine that collects the use case's flow, and
 * unsubscribing cancels it. selectMatch and refresh restart that collection with the current
 * filter. Each non-null event goes to matchRelay. A NOT_FOUND gRPC error is published on
 * closedRelay, and any other error is only reported.
 */
package com.jaldavex.offer.match.data.api

import app.events.domain.EventDomain
import app.events.domain.MatchRequest
import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.match.domain.LiveMatchClosedException
import com.jaldavex.match.usecase.GetMatchWithNotificationUseCase
import com.jaldavex.sdk.extension.doOnSubscribeRefCounted
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import errorreporting.ExceptionReporter
import io.grpc.Status
import io.grpc.StatusException
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import match.header.MatchHeaderDomain

class MatchDetailsEventSource @AssistedInject constructor(
    @Assisted private val matchId: Long,
    private val getMatchWithNotificationUseCase: GetMatchWithNotificationUseCase,
    private val exceptionLogger: ExceptionReporter,
    private val defaultDispatcher: CoroutineContext
) : MatchDataSource() {

    private var fetchJob: Job? = null
    /**
     * Set only by selectMatch and sent as the request's categoryId through getMatchId, so it is
     * null until selectMatch is first called.
     */
    private var filter: String? = null

    /**
     * As a BehaviorRelay it replays its latest event to each new subscriber, so a late observer
     * gets the current match at once.
     */
    private val matchRelay = BehaviorRelay.create<EventDomain>()

    /**
     * Fetching is tied to subscription: fetchMatchDetailsEvent is the subscribe callback and
     * dispose the unsubscribe callback.
     */
    private val matchObservable = matchRelay.doOnSubscribeRefCounted(
        doOnSubscribe = ::fetchMatchDetailsEvent,
        doOnUnsubscribe = ::dispose
    )

    /**
     * A relay never errors, so a closed match reaches observers as a value and not as a stream
     * failure.
     */
    private val closedRelay = BehaviorRelay.create<LiveMatchClosedException>()
    private val closedEvents: Observable<LiveMatchClosedException> = closedRelay

    // Every access builds a new scope on the dispatcher with its own SupervisorJob.
    private val scope: CoroutineScope
        get() = CoroutineScope(defaultDispatcher + SupervisorJob())

    override fun getMatchId(): String? = filter

    override fun observeMatch() = closedEvents

    override fun observeOdds() = matchObservable

    override fun observeLiveEvents(): Observable<MatchHeaderDomain> = observeOdds().map { it.matchHeaderDomain }

    override fun refresh() {
        fetchMatchDetailsEvent()
    }

    override fun selectMatch(filter: String) {
        this.filter = filter

        fetchMatchDetailsEvent()
    }

    private fun dispose() {
        fetchJob?.cancel()
    }

    private fun fetchMatchDetailsEvent() {
        // Stops the previous collection so that only the newest request, with the latest filter,
        // keeps feeding the relay.
        fetchJob?.cancel()
        fetchJob = scope.launchCoroutine(scope.coroutineContext) {
            getMatchWithNotificationUseCase.execute(
                MatchRequest(
                    eventId = matchId,
                    categoryId = getMatchId()
                )
            ).catch { handleError(it) }.collect {
                // Null emissions are dropped because the relay accepts only events.
                it?.let {
                    matchRelay.accept(it)
                }
            }
        }
    }

    private fun handleError(e: Throwable) {
        if (e is StatusException) {
            // A StatusException with code NOT_FOUND becomes a LiveMatchClosedException on
            // closedRelay and is not logged. Any other code, or any other throwable, goes only to
            // the logger.
            if (e.status.code == Status.Code.NOT_FOUND) {
                closedRelay.accept(LiveMatchClosedException(e))
            } else {
                exceptionLogger.log(e)
            }
        } else {
            exceptionLogger.log(e)
        }
    }

    /**
     * The caller supplies matchId, and injection supplies the other constructor arguments.
     */
    @AssistedFactory
    interface MatchDetailsSourceFactory {

        fun create(matchId: Long): MatchDetailsEventSource
    }
}
