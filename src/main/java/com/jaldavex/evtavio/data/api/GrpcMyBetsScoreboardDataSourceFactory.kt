/*
 * Single-method contract that turns a stream of bet lists into a GrpcMyBetsScoreboardDataSource.
 */
package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import io.reactivex.Observable

fun interface GrpcMyBetsScoreboardDataSourceFactory {
    fun create(
        myBetsObservable: Observable<List<BetItem>>
    ): GrpcMyBetsScoreboardDataSource
}
