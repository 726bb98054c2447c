/*
 * Bridges a coroutine flow of outright data for one competition into RxJava relays. Subscribing to
 * the results stream starts collecting the repository flow, unsubscribing cancels that collection,
 * and refresh restarts it. Values go to a BehaviorRelay, which replays the latest one to new
 * subscribers. A failure ends the collection and is pushed to a separate error relay, so it is not
 * delivered as an error on the results stream.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.core.paging.doOnActiveSubscription
import com.jaldavex.offer.competition.data.repository.OutrightRepositoryImpl
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import outright.OutrightDomain
import kotlin.coroutines.CoroutineContext

class OutrightDataSource(
    private val repository: OutrightRepositoryImpl,
    private val defaultDispatcher: CoroutineContext,
    private val outrightCompetitionId: Long,
) : OutrightDataSource2() {

    /**
     * Kept so that each new fetch, and dispose, can cancel the collection already running; it is
     * null until the first fetch.
     */
    private var outrightJob: Job? = null

    private val resultRelay = BehaviorRelay.create<OutrightDomain>()
    /**
     * Passes fetchOutright as the subscribe callback and dispose as the unsubscribe callback to
     * doOnActiveSubscription.
     */
    private val results = resultRelay.doOnActiveSubscription(
        doOnSubscribe = { fetchOutright() },
        doOnUnsubscribe = { dispose() }
    )
    private val errorRelay = BehaviorRelay.create<Throwable>()
    private val errors = errorRelay

    override fun observeOutrights(): Observable<Throwable> = errors

    override fun observeOutrightMarkets(): Observable<OutrightDomain> = results

    private fun dispose() {
        outrightJob?.cancel()
    }

    override fun refresh() {
        fetchOutright()
    }

    private fun fetchOutright() {
        // Cancelling first stops an older collection from pushing stale values into the same relay
        // alongside the new one.
        outrightJob?.cancel()
        outrightJob = createScope().launchCoroutine {
            // Failures of the stream are published on the error relay
            repository.observeOutright(outrightCompetitionId)
                .catch { errorRelay.accept(it) }
                .collect { resultRelay.accept(it) }
        }
    }

    /**
     * Each fetch gets a fresh scope, so cancelling one job never affects a later one, and
     * SupervisorJob keeps a failing child from cancelling the scope's other children.
     */
    private fun createScope(): CoroutineScope =
        CoroutineScope(defaultDispatcher + SupervisorJob())

    interface Factory {
        fun create(competitionId: Long): OutrightDataSource
    }
}
