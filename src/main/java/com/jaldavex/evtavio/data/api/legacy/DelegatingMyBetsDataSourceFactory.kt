/*
 * Implements MyBetsScoreboardDataSource.Factory by forwarding create to
 * MyBetsScoreboardDataSourceProvider. It is exposed through InstanceFactory as a Provider that
 * holds one shared instance.
 */
package com.jaldavex.evtavio.data.api.legacy

import app.bet.report.BetItem
import dagger.internal.InstanceFactory
import javax.inject.Provider
import app.scroll.ScrollController

class DelegatingMyBetsDataSourceFactory(
    private val delegateFactory: MyBetsScoreboardDataSourceProvider,
) : MyBetsScoreboardDataSource.Factory {
    override fun create(
        scrollController: ScrollController,
        myBets: () -> List<BetItem>,
    ): MyBetsScoreboardDataSource {
        return delegateFactory.createDataSource(scrollController, myBets)
    }

    companion object {
        /**
         * The explicit type argument makes the Provider typed as the Factory interface rather than
         * this class.
         */
        @JvmStatic
        fun create(delegateFactory: MyBetsScoreboardDataSourceProvider): Provider<MyBetsScoreboardDataSource.Factory> =
            InstanceFactory.create<MyBetsScoreboardDataSource.Factory>(DelegatingMyBetsDataSourceFactory(delegateFactory))
    }
}
