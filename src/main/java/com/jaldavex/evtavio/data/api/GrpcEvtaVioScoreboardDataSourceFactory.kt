package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import io.reactivex.Observable

/**
 * A single-method interface, so a lambda can be used wherever this factory is expected.
 */
fun interface GrpcEvtaVioScoreboardDataSourceFactory {
    fun create(
        evtaVioObservable: Observable<List<BetItem>>
    ): GrpcEvtaVioScoreboardDataSource
}
