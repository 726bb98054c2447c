/*
 * Implements OutrightPollingDataSource.Factory by handing each competition id to an
 * OutrightPollingDataSourceCreator and returning what it builds. provideFactory creates one such
 * adapter and wraps it in Dagger's InstanceFactory, which returns that single adapter on every
 * get, so all callers share one creator.
 */
package com.jaldavex.offer.competition.data.datasources.outright

import dagger.internal.InstanceFactory
import javax.inject.Provider

public class OutrightPollingDataSourceCreator_Factory internal constructor(delegateFactory: OutrightPollingDataSourceCreator) :
    OutrightPollingDataSource.Factory {
    private val delegateFactory: OutrightPollingDataSourceCreator

    init {
        this.delegateFactory = delegateFactory
    }

    public override fun create(competitionId: Long): OutrightPollingDataSource = delegateFactory.create(competitionId)

    public companion object {
        @JvmStatic
        public fun provideFactory(delegateFactory: OutrightPollingDataSourceCreator): Provider<OutrightPollingDataSource.Factory> =
            InstanceFactory.create(OutrightPollingDataSourceCreator_Factory(delegateFactory))
    }
}
