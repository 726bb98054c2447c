/*
 * Serves outright data for one competition by polling the competition API through a paged polling
 * source. Calling observeOutrightMarkets builds that polling source and keeps a reference to it.
 * onStart, onStop and refresh then act on the stored source and do nothing until the first such
 * call has been made.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import com.jaldavex.offer.competition.data.api.CompetitionApiClient
import com.jaldavex.offer.competition.ui.regularcompetition.PagedCompetitionDataSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import outright.OutrightDomain

class OutrightPollingDataSource(
  private val competitionApiClient: CompetitionApiClient,
  private val pollingDataSouceOutrightProvider: PagedCompetitionDataSource.Factory,
  private val outrightCompetitionId: Long,
) : OutrightDataSource2() {


    /**
     * Replaced on every observeOutrightMarkets call, so lifecycle and refresh calls reach only the
     * most recently built poller.
     */
    private var pollable: PagedCompetitionDataSource<OutrightDomain>? = null

    private val resultRelay = BehaviorRelay.create<OutrightDomain>()
    private val observable = resultRelay

    override fun onStart() {
        pollable?.enableLoading()
    }

    override fun onStop() {
        pollable?.disableLoading()
    }

    override fun observeOutrights(): Observable<OutrightDomain> = observable

    override fun observeOutrightMarkets(): Observable<OutrightDomain> {

        // Each API response is wrapped in a one-element list to fit the paged source, and the map
        // below takes that single element back out. fetchImmediately and skipRefresh are both
        // passed as true.
        val pollable = pollingDataSouceOutrightProvider.create(
            REFRESH_INTERVAL,
            { competitionApiClient.getCompetitionOutrights(outrightCompetitionId).map { listOf(it) } },
            fetchImmediately = true,
            skipRefresh = true
        ).also { pollable = it }

        return pollable.observePages().map { outrights -> outrights.first() }
    }

    override fun refresh() {
        pollable?.requestIfIdle()
    }

    interface Factory {
        fun create(competitionId: Long): OutrightPollingDataSource
    }

    companion object {
        private const val REFRESH_INTERVAL = 5L
    }

}
