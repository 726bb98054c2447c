/*
 * Supplies MyBetsRepository.Factory to Dagger. It keeps one Provider per dependency and, on get(),
 * resolves all four and hands them to createRepository. The static create builds this provider
 * from Providers, while createRepository builds the factory directly from resolved instances.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.core.paging.legacy.PagingPresenter
import com.jaldavex.sdk.paging.PollingDataSource
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for MyBetsRepository.Factory. Two parameters share the type
 * PollingDataSource.PollingDataSourceFactory, one for bets and one for cashout, so swapping them still compiles.
 */
class MyBetsPagingDataSourceProvider(
    private val pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
    private val pollingBetDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
    private val myBetsScoreboardDataSourceProvider: Provider<MyBetsScoreboardRouter>,
    private val pollingCashoutDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
) : Factory<MyBetsRepository.Factory> {
    /**
     * Resolves each Provider anew on every call. It passes the results in declaration order:
     * paging factory, bet polling factory, scoreboard router, cashout polling factory. That order
     * is the one createRepository expects.
     */
    override fun get(): MyBetsRepository.Factory {
        return createRepository(
            pagingDataSourceProvider.get(),
            pollingBetDataSourceProvider.get(),
            myBetsScoreboardDataSourceProvider.get(),
            pollingCashoutDataSourceProvider.get()
        )
    }

    companion object {
        /**
         * Exposed as a static method for Java callers; it only stores the Providers and resolves
         * nothing until get() is called.
         */
        @JvmStatic
        fun create(
            pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
            pollingBetDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
            myBetsScoreboardDataSourceProvider: Provider<MyBetsScoreboardRouter>,
            pollingCashoutDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>
        ): MyBetsPagingDataSourceProvider = MyBetsPagingDataSourceProvider(
            pagingDataSourceProvider,
            pollingBetDataSourceProvider,
            myBetsScoreboardDataSourceProvider,
            pollingCashoutDataSourceProvider
        )

        /**
         * The positional order must match MyBetsRepository.Factory. The two
         * PollingDataSource.PollingDataSourceFactory arguments cannot be told apart by type.
         */
        fun createRepository(
            pagingDataSourceProvider: PagingPresenter.Factory,
            pollingBetDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
            myBetsScoreboardDataSourceProvider: MyBetsScoreboardRouter,
            pollingCashoutDataSourceProvider: PollingDataSource.PollingDataSourceFactory
        ): MyBetsRepository.Factory = MyBetsRepository.Factory(
            pagingDataSourceProvider,
            pollingBetDataSourceProvider,
            myBetsScoreboardDataSourceProvider,
            pollingCashoutDataSourceProvider
        )
    }
}
