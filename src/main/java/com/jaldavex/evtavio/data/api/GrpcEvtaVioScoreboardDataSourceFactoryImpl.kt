package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import javax.inject.Provider

class GrpcEvtaVioScoreboardDataSourceFactoryImpl(
    private val delegateFactory: GrpcEvtaVioScoreboardDataSourceDelegateFactory
) : GrpcEvtaVioScoreboardDataSourceFactory {
    override fun create(evtaVioObservable: Observable<List<BetItem>>): GrpcEvtaVioScoreboardDataSource {
        return delegateFactory.createDataSource(evtaVioObservable)
    }

    companion object {
        /**
         * Wraps one fixed factory instance. Every get() on the returned Provider yields that same
         * instance.
         */
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: GrpcEvtaVioScoreboardDataSourceDelegateFactory
        ): Provider<GrpcEvtaVioScoreboardDataSourceFactory> =
            InstanceFactory.create(GrpcEvtaVioScoreboardDataSourceFactoryImpl(delegateFactory))
    }
}
