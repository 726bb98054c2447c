/*
 * Chooses how a MyBetsRepository fetches data, based on the selected BetStatus filter. Each branch
 * passes the shared scroll controller, a page loader and a bet polling call built on the bets
 * client, each requesting a fixed list of widget kinds. Only the Ongoing branch adds a cashout
 * polling call. The other two branches leave that argument at its null default, so their
 * repositories have no cashout polling.
 */
package com.jaldavex.evtavio.data.api

import app.scoreboard.GameWidgetKind
import app.scoreboard.WidgetKind
import app.scroll.ScrollController
import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import com.jaldavex.evtavio.BetStatus
import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository

class MyBetsPagingSourceFactory(
    private val myBetsApiClient: BetsApiRepository,
    private val cashoutApiClient: CashoutRemoteDataSource,
    private val pollingPagingDataSourceProvider: MyBetsRepository.Factory,
){
    fun createPagingSource(
        scrollController: ScrollController,
        myBetsFilter: BetStatus
    ): MyBetsRepository {
        // The when is the return value and has no else branch, so it must cover every BetStatus
        // value; adding a status needs a new branch here.
        return  when (myBetsFilter) {
            // Arguments map positionally to create: first the page loader, then the bet polling
            // call, then the cashout call. The cashout call receives bet ids that the repository
            // has already split into chunks.
            BetStatus.Ongoing -> pollingPagingDataSourceProvider.create(
                scrollController,
                {
                    myBetsApiClient.getEndedBetPages(
                        it,
                        listOf(
                            WidgetKind.Scoreboard,
                            WidgetKind.CashoutOffer,
                            WidgetKind.Dalmerix,
                        ),
                        areWonBetsFirst = false,
                        areCashoutableBetsOnly = false,
                    )
                },
                { visibleRange ->
                    myBetsApiClient.getEndedBets(
                        visibleRange,
                        listOf(
                            WidgetKind.Scoreboard,
                            WidgetKind.CashoutOffer,
                            WidgetKind.Dalmerix,
                        ),
                        areWonBetsFirst = false,
                        areCashoutableBetsOnly = false,
                    )
                },
                { betIds -> cashoutApiClient.fetchOngoingCashouts(betIds) },
            )

            // Ended and Won differ only in isWon. Both request Scoreboard and Dalmerix widgets.
            BetStatus.Ended -> pollingPagingDataSourceProvider.create(
                scrollController,
                { range ->
                    myBetsApiClient.getOngoingBetPages(
                        range,
                        listOf(
                            GameWidgetKind.Scoreboard,
                            GameWidgetKind.Dalmerix,
                        ),
                        areCashoutableBetsOnly = false,
                    )
                },
                { visibleRange ->
                    myBetsApiClient.getOngoingBets(
                        visibleRange,
                        listOf(
                            GameWidgetKind.Scoreboard,
                            GameWidgetKind.Dalmerix,
                        ),
                        areCashoutableBetsOnly = false,
                    )
                },
            )

            // Uses the same page and polling calls as the Ended branch, except that both pass
            // areCashoutableBetsOnly = true.
            BetStatus.Won -> pollingPagingDataSourceProvider.create(
                scrollController,
                { range ->
                    myBetsApiClient.getOngoingBetPages(
                        range,
                        listOf(
                            GameWidgetKind.Scoreboard,
                            GameWidgetKind.Dalmerix,
                        ),
                        areCashoutableBetsOnly = true,
                    )
                },
                { visibleRange ->
                    myBetsApiClient.getOngoingBets(
                        visibleRange,
                        listOf(
                            GameWidgetKind.Scoreboard,
                            GameWidgetKind.Dalmerix,
                        ),
                        areCashoutableBetsOnly = true,
                    )
                },
            )
        }
    }
}
