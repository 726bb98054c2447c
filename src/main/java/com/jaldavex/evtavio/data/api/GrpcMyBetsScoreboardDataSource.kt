/*
 * Turns the stream of the user's bets into live scoreboards for the started matches those bets
 * cover, and reports errors on a separate stream. Each new bet list cancels the previous fetch
 * through switchMap. observeBetCount returns the scoreboard stream, and observeBets returns the
 * error stream.
 */
package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import com.jaldavex.core.scoreboard.data.api.ScoreboardRepository
import com.jaldavex.core.scoreboard.domain.ScoreboardData
import mapper.BetStartedMatchesIdsMapper
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.asObservable

class GrpcMyBetsScoreboardDataSource(
    private val grpcScoreboardDataSource: ScoreboardRepository,
    private val betStartedMatchesIdsMapper: BetStartedMatchesIdsMapper,
    private val ioDispatcher: CoroutineContext,
    myBetsObservable: Observable<List<BetItem>>,
) : MyBetsApi {
    private val errorRelay = PublishRelay.create<Throwable>()
    private val errorObservable: Observable<Throwable> = errorRelay

    private val betsObservable = myBetsObservable
        .switchMap { bets ->
            val betsIds = bets.flatMap { bet ->
                betStartedMatchesIdsMapper.map(bet).map { it.toString() }
            }.toList()

            // Bets with no started matches give an empty id list, so an empty scoreboard list is
            // emitted without a fetch. A fetch error goes to errorRelay, and catch then ends only
            // that inner flow.
            if (betsIds.isNotEmpty()) {
                grpcScoreboardDataSource.fetchScoreboards(betsIds)
                    .catch { errorRelay.accept(it) }
                    .asObservable(ioDispatcher)
            } else {
                Observable.just(emptyList())
            }
        }
        .doOnError { errorRelay.accept(it) }

    override fun observeBets(): Observable<Throwable> {
        return errorObservable
    }

    override fun observeBetCount(): Observable<List<ScoreboardData>> {
        return betsObservable
    }
}
