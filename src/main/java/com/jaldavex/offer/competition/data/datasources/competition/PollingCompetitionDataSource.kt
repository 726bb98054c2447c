/*
 * Supplies competition info by polling CompetitionApiClient through a PagedCompetitionDataSource,
 * which handles the timing. onStart, onStop and refresh forward to the current polling source.
 * They do nothing until observeCompetitionInfo has created one, because pollable starts as null.
 */
package com.jaldavex.offer.competition.data.datasources.competition

import com.jaldavex.offer.competition.data.api.CompetitionApiClient
import com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource
import com.jakewharton.rxrelay2.BehaviorRelay
import app.competition.info.CompetitionDomain
import io.reactivex.Observable

class PollingCompetitionDataSource(
    private val competitionApiClient: CompetitionApiClient,
    private val pollingDataSourceCompetitionProvider: PagedCompetitionDataSource.Factory,
    private val competitionId: Long,
    private val currentFilterId: () -> String?
) : CompetitionDataSource() {

    private var pollable: PagedCompetitionDataSource<CompetitionDomain>? = null

    private val errorRelay = BehaviorRelay.create<Throwable>()
    override fun observeMatches(): Observable<Throwable> = errorRelay

    override fun onStart() {
        pollable?.enableLoading()
    }

    override fun onStop() {
        pollable?.disableLoading()
    }

    override fun refresh() {
        pollable?.requestIfIdle()
    }

    // Each access starts a new polling source
    override fun observeCompetitionInfo(): Observable<CompetitionDomain> {
            // Replacing pollable means that lifecycle and refresh calls reach only the source made
            // by the latest call. The filter id is read again on each API call and passed as it
            // is, null included.
            pollable = pollingDataSourceCompetitionProvider.create(
                intervalSeconds = COMPETITION_REFRESH_INTERVALS,
                apiCall = { competitionApiClient.getCompetitionById(competitionId, currentFilterId.invoke()).map { listOf(it) } },
                fetchImmediately = true,
                skipRefresh = true
            )

            // The API result was wrapped in a one-element list to fit the paged source, and
            // first() unwraps it back to a single CompetitionDomain.
            return pollable!!.observePages()
                .map { it.first() }
        }

    companion object {
        /**
         * Passed as intervalSeconds, so polling runs every 5 seconds.
         */
        private const val COMPETITION_REFRESH_INTERVALS = 5L
    }

    interface PollingCompetitionDataSourceFactory {
        fun create(
            competitionId: Long,
            currentFilterId: () -> String?
        ): PollingCompetitionDataSource
    }
}
