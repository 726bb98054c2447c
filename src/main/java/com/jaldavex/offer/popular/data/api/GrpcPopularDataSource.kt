/*
 * Bridges a coroutine flow into Rx: subscribing starts a job that collects the repository's flow
 * for the current user and pushes each non-null value into a relay, while flow errors go to a
 * separate relay. A new fetch, whether from a first subscriber or from refresh(), cancels the
 * running job first.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.sdk.extension.doOnSubscribeRefCounted
import com.jakewharton.rxrelay2.BehaviorRelay
import app.events.domain.PopularDomain
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import app.popular.repository.PopularRepositoryAdapter

class GrpcPopularDataSource constructor(
    private val getPopularWithNotificationUseCase: PopularRepositoryAdapter,
    private val defaultDispatcher: CoroutineContext,
    private val userId: () -> String
) : PopularDataSource() {

    /**
     * Replays the latest popular value to each new subscriber.
     */
    private val popularRelay: BehaviorRelay<PopularDomain> = BehaviorRelay.create()

    // Starts fetching on subscription and cancels the job on disposal.
    private val popularFlowable: Observable<PopularDomain> = popularRelay
        .doOnSubscribeRefCounted(::fetchPopular, ::dispose)

    private val refreshFlowable: BehaviorRelay<Throwable> = BehaviorRelay.create()
    private val errorFlowable: Observable<Throwable> = refreshFlowable
    private var fetchJob: Job? = null

    override fun observePopularMatches(): Observable<PopularDomain> {
        return popularFlowable
    }

    override fun refresh() {
        fetchPopular()
    }

    private fun dispose() {
        fetchJob?.cancel()
    }

    private fun fetchPopular() {
        // Stops the previous collection so that only the newest one feeds the relay.
        fetchJob?.cancel()
        fetchJob = createScope().launchCoroutine(defaultDispatcher) {
            // userId is invoked on each fetch, so a refresh picks up a changed id.
            getPopularWithNotificationUseCase.observePopular(userId())
                .catch { exception -> refreshFlowable.accept(exception) }
                .collect { popular ->
                    if (popular != null) {
                        popularRelay.accept(popular)
                    }
                }
        }
    }

    private fun createScope(): CoroutineScope {
        return CoroutineScope(defaultDispatcher + SupervisorJob())
    }

    interface Factory {
        fun create(userId: () -> String): GrpcPopularDataSource
    }
}
