/*
 * Builds MyBetsScoreboardDataSource instances from three injected Providers plus a scroll
 * controller and bet-list supplier given on each call. The class instance holds only the
 * Providers. createDataSource resolves each Provider with get() at call time and hands the results
 * to newInstance, which forwards them unchanged to the data source constructor. The static create
 * builds the provider itself from the same three Providers.
 */
package com.jaldavex.evtavio.data.api.legacy

import app.bet.report.BetItem
import com.jaldavex.core.scoreboard.data.api.legacy.ScoreboardDataSource
import com.jaldavex.sdk.paging.PollingDataSource
import javax.inject.Provider
import mapper.BetStartedMatchesIdsMapper
import app.scroll.ScrollController

class MyBetsScoreboardDataSourceProvider(
    private val pollingScoreboardDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
    private val legacyScoreboardDataSource: Provider<ScoreboardDataSource>,
    private val betStartedMatchesIdsMapper: Provider<BetStartedMatchesIdsMapper>,
) {
    /**
     * The myBets lambda is passed on without being called, so the data source can read the bet
     * list whenever it needs it rather than a list fixed here.
     */
    fun createDataSource(scrollController: ScrollController, myBets: () -> List<BetItem>): MyBetsScoreboardDataSource =
        newInstance(
            pollingScoreboardDataSourceProvider.get(),
            legacyScoreboardDataSource.get(),
            betStartedMatchesIdsMapper.get(),
            scrollController,
            myBets
        )

    companion object {
        // JvmStatic lets Java callers use create as a plain static method of the class.
        @JvmStatic
        fun create(
            pollingScoreboardDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
            legacyScoreboardDataSource: Provider<ScoreboardDataSource>,
            betStartedMatchesIdsMapper: Provider<BetStartedMatchesIdsMapper>,
        ): MyBetsScoreboardDataSourceProvider = MyBetsScoreboardDataSourceProvider(
            pollingScoreboardDataSourceProvider,
            legacyScoreboardDataSource,
            betStartedMatchesIdsMapper
        )

        fun newInstance(
            pollingScoreboardDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
            legacyScoreboardDataSource: ScoreboardDataSource,
            betStartedMatchesIdsMapper: BetStartedMatchesIdsMapper,
            scrollController: ScrollController,
            myBets: () -> List<BetItem>,
        ): MyBetsScoreboardDataSource = MyBetsScoreboardDataSource(
            pollingScoreboardDataSourceProvider,
            legacyScoreboardDataSource,
            betStartedMatchesIdsMapper,
            scrollController,
            myBets
        )
    }
}
