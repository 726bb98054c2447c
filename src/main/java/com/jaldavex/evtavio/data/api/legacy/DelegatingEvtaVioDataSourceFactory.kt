package com.jaldavex.evtavio.data.api.legacy

import app.bet.report.BetItem
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.scroll.ScrollController

/**
 * Adapts EvtaVioScoreboardDataSourceProvider to the Factory interface, so consumers depend only on
 * that interface.
 */
class DelegatingEvtaVioDataSourceFactory(
    private val delegateFactory: EvtaVioScoreboardDataSourceProvider,
) : EvtaVioScoreboardDataSource.Factory {
    override fun create(
        scrollController: ScrollController,
        evtaVio: () -> List<BetItem>,
    ): EvtaVioScoreboardDataSource {
        return delegateFactory.createDataSource(scrollController, evtaVio)
    }

    companion object {
        /**
         * InstanceFactory holds one adapter, and every get() returns it. Each create call still
         * builds a new data source.
         */
        @JvmStatic
        fun create(delegateFactory: EvtaVioScoreboardDataSourceProvider): Provider<EvtaVioScoreboardDataSource.Factory> =
            InstanceFactory.create<EvtaVioScoreboardDataSource.Factory>(DelegatingEvtaVioDataSourceFactory(delegateFactory))
    }
}
