/*
 * Implements GrpcMyBetsScoreboardDataSourceFactory by forwarding each create call to the delegate
 * factory, and exposes the implementation to Dagger as a Provider.
 */
package com.jaldavex.evtavio.data.api

import app.bet.report.BetItem
import dagger.internal.InstanceFactory
import io.reactivex.Observable
import javax.inject.Provider

class GrpcMyBetsScoreboardDataSourceFactoryImpl(
    private val delegateFactory: GrpcMyBetsScoreboardDataSourceDelegateFactory
) : GrpcMyBetsScoreboardDataSourceFactory {
    override fun create(myBetsObservable: Observable<List<BetItem>>): GrpcMyBetsScoreboardDataSource {
        return delegateFactory.createDataSource(myBetsObservable)
    }

    companion object {
        /**
         * InstanceFactory wraps one already-built implementation, so every get() on the returned
         * Provider hands back that same object.
         */
        @JvmStatic
        fun createFactoryProvider(
            delegateFactory: GrpcMyBetsScoreboardDataSourceDelegateFactory
        ): Provider<GrpcMyBetsScoreboardDataSourceFactory> =
            InstanceFactory.create(GrpcMyBetsScoreboardDataSourceFactoryImpl(delegateFactory))
    }
}
