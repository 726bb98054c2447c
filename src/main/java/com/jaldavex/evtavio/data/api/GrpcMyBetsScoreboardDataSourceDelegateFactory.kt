/*
 * Builds GrpcMyBetsScoreboardDataSource instances for a given stream of bet lists, in the form of
 * a Dagger delegate factory. Three shared dependencies are held as Providers and resolved only
 * when createDataSource runs. Each caller supplies its own bets observable. The companion offers a
 * static entry point for building this factory, and a plain constructor helper that
 * createDataSource forwards to.
 */
package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import com.jaldavex.core.scoreboard.data.api.ScoreboardRepository
import mapper.BetStartedMatchesIdsMapper
import javax.inject.Provider
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext

class GrpcMyBetsScoreboardDataSourceDelegateFactory(
    private val grpcScoreboardDataSource: Provider<ScoreboardRepository>,
    private val betStartedMatchesIdsMapper: Provider<BetStartedMatchesIdsMapper>,
    private val ioDispatcher: Provider<CoroutineContext>,
) {

    /**
     * Calls get() on every Provider at each invocation, so the scoping of those bindings decides
     * whether data sources share the repository, mapper and dispatcher instances.
     */
    fun createDataSource(
        myBetsObservable: Observable<List<BetItem>>
    ): GrpcMyBetsScoreboardDataSource =
        createGrpcDataSource(
            grpcScoreboardDataSource.get(),
            betStartedMatchesIdsMapper.get(),
            ioDispatcher.get(),
            myBetsObservable
        )

    companion object {
        @JvmStatic
        fun createDelegateFactory(
            grpcScoreboardDataSource: Provider<ScoreboardRepository>,
            betStartedMatchesIdsMapper: Provider<BetStartedMatchesIdsMapper>,
            ioDispatcher: Provider<CoroutineContext>,
        ) = GrpcMyBetsScoreboardDataSourceDelegateFactory(
            grpcScoreboardDataSource,
            betStartedMatchesIdsMapper,
            ioDispatcher,
        )

        fun createGrpcDataSource(
            grpcScoreboardDataSource: ScoreboardRepository,
            betStartedMatchesIdsMapper: BetStartedMatchesIdsMapper,
            ioDispatcher: CoroutineContext,
            myBetsObservable: Observable<List<BetItem>>,
        ): GrpcMyBetsScoreboardDataSource = GrpcMyBetsScoreboardDataSource(
            grpcScoreboardDataSource,
            betStartedMatchesIdsMapper,
            ioDispatcher,
            myBetsObservable
        )
    }
}
