/*
 * Bridges the coroutine flow from CompetitionRepository to RxJava streams for one competition.
 * fetchCompetition and dispose are passed as callbacks to doOnActiveSubscription. Each fetch
 * collects the repository flow into resultRelay and routes a failure into errorRelay. Both are
 * BehaviorRelays, so a new subscriber at once receives the latest competition or the latest error.
 * fetchJob holds the one running collection, and every restart cancels it first.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import com.jaldavex.architecture.extensions.launchCoroutine
import com.jaldavex.core.paging.doOnActiveSubscription
import com.jaldavex.offer.competition.data.repository.CompetitionRepository
import com.jakewharton.rxrelay2.BehaviorRelay
import app.competition.info.CompetitionDomain
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.CoroutineContext

class CompetitionRepositoryDataSource(
    private val repository: CompetitionRepository,
    private val defaultDispatcher: CoroutineContext,
    private val competitionId: Long,
    private val currentFilterId: () -> String?
) : CompetitionDataSource() {

    private var fetchJob: Job? = null

    private val resultRelay = BehaviorRelay.create<CompetitionDomain>()
    private val pagingFlowable: Observable<CompetitionDomain> =
        resultRelay.doOnActiveSubscription(::fetchCompetition, ::dispose)

    private val errorRelay = BehaviorRelay.create<Throwable>()
    private val errorFlowable: Observable<Throwable> = errorRelay

    // The base's two streams: the failures first (they clear the refresh indicator), then the competition.
    override fun observeMatches(): Observable<Throwable> = errorFlowable

    override fun observeCompetitionInfo(): Observable<CompetitionDomain> = pagingFlowable

    /**
     * Restarts collection whether or not anyone is subscribed, and reads currentFilterId again, so
     * a changed filter takes effect on refresh.
     */
    override fun refresh() = fetchCompetition()

    private fun dispose() {
        fetchJob?.cancel()
    }

    // Cancels any running fetch and starts observing the competition again.
    private fun fetchCompetition() {
        fetchJob?.cancel()
        fetchJob = createScope().launchCoroutine {
            // A null filter id is sent as an empty string. Once catch has handled an error the
            // flow completes, so no further values arrive until the next fetch.
            repository.observeCompetition(competitionId, currentFilterId.invoke().orEmpty())
                .catch { errorRelay.accept(it) }
                .collect { resultRelay.accept(it) }
        }
    }

    interface CompetitionRepositoryDataSourceFactory {
        fun create(
            competitionId: Long,
            currentFilterId: () -> String?
        ): CompetitionRepositoryDataSource
    }

    private fun createScope(): CoroutineScope {
        // Each fetch gets its own new scope, and cancelling fetchJob stops only the collection
        // launched in it.
        return CoroutineScope(defaultDispatcher + SupervisorJob())
    }
}
