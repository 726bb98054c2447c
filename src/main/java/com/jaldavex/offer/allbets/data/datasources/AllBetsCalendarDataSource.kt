/*
 * Refreshes a count from the repository on a timer and exposes it as Rx streams. start() launches
 * a coroutine flow in a private IO scope, which pushes each fetched count into one relay and any
 * error into another; stop() cancels that flow. Both relays are BehaviorRelays, so a late
 * subscriber first receives the latest count or error.
 */
package com.jaldavex.offer.allbets.data.datasources

import com.jaldavex.sdk.polling.tickerFlow
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import domain.AllBetsRepository

class AllBetsCalendarDataSource(
    private val repository: AllBetsRepository,
    private val ioDispatcher: CoroutineContext
) : AllBetsDataSource {

    companion object {
        private val REFRESH_INTERVAL = 1.minutes
    }

    private var refreshJob: Job? = null

    /**
     * SupervisorJob keeps a failed child job from cancelling the scope, so a later start() can
     * still launch in it.
     */
    private val coroutineScope : CoroutineScope = CoroutineScope(ioDispatcher + SupervisorJob())

    private val pageCountRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val pageCounts: Observable<Int> = pageCountRelay

    private val errorRelay: BehaviorRelay<Throwable> = BehaviorRelay.create()
    private val errors: Observable<Throwable> = errorRelay

    override fun observeBets(): Observable<Int> = pageCounts

    override fun observeBetsUpdates(): Observable<Throwable> = errors

    override fun start() {
        // Cancelling first means repeated start() calls leave only one refresh loop running.
        refreshJob?.cancel()
        // Reloads the count on every tick; an error is forwarded to the error stream
        refreshJob = tickerFlow(REFRESH_INTERVAL.inWholeMilliseconds).flatMapLatest {
            // Under flatMapLatest, a fetch still running when the next tick arrives is cancelled
            // and replaced.
            flow {
                emit(repository.fetchCount())
            }
        }.catch { e ->
            errorRelay.accept(e)
        }.onEach { count ->
            pageCountRelay.accept(count)
        }.launchIn(coroutineScope)
    }

    override fun stop() {
        refreshJob?.cancel()
    }
}
