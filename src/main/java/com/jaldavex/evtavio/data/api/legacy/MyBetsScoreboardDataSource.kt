/*
 * Legacy scoreboard source for My Bets that polls scoreboards for the matches of the current bets.
 * One polling data source, tied to the scroll controller, runs every 7 seconds. observeBets
 * exposes each poll's items, and observeBetCount exposes the polling cache, which MyBetsRepository
 * reads as its scoreboard list.
 */
package com.jaldavex.evtavio.data.api.legacy

import app.bet.report.BetItem
import com.jaldavex.core.scoreboard.data.api.legacy.ScoreboardDataSource
import com.jaldavex.evtavio.data.api.MyBetsApi
import com.jaldavex.sdk.paging.PollingDataSource
import io.reactivex.Single
import mapper.BetStartedMatchesIdsMapper
import app.scroll.ScrollController

class MyBetsScoreboardDataSource(
    pollingScoreboardDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
    legacyScoreboardDataSource: ScoreboardDataSource,
    betStartedMatchesIdsMapper: BetStartedMatchesIdsMapper,
    private val scrollController: ScrollController,
    private val myBets: () -> List<BetItem>,
) : MyBetsApi {

    // Polls the scoreboards of the distinct started matches of the current bets
    private val scoreboardDataSource =
        pollingScoreboardDataSourceProvider.create(
            scrollController = scrollController,
            intervalSeconds = MY_BETS_POLLING_SCOREBOARD_INTERVAL_SECONDS,
        ) { _ ->
            myBets()
                .flatMap { betItem -> betStartedMatchesIdsMapper.map(betItem) }
                .distinct()
                .let {
                    // myBets() is read anew on every poll and the range is ignored. When no bet
                    // has a started match, no fetch is made and the poll yields an empty list.
                    if (it.isNotEmpty()) {
                        legacyScoreboardDataSource.fetchScoreboards(it).map<List<Any>> { list -> list }
                    } else {
                        Single.just(emptyList())
                    }
                }
        }

    private val betCount = scoreboardDataSource.cachedItems
    private val bets = scoreboardDataSource.pollingItems

    override fun observeBets() = bets
    override fun observeBetCount() = betCount

    /**
     * Implemented by DelegatingMyBetsDataSourceFactory. The router calls it with the scroll
     * controller and a lambda over the repository's loaded bets.
     */
    interface Factory {
        fun create(
            scrollController: ScrollController,
            myBets: () -> List<BetItem>,
        ): MyBetsScoreboardDataSource
    }

    companion object {
        private const val MY_BETS_POLLING_SCOREBOARD_INTERVAL_SECONDS = 7L
    }
}
