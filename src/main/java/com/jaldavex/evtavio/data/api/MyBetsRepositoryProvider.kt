/*
 * Supplies MyBetsPagingSourceFactory to Dagger. On each get() it resolves the bets client, the
 * cashout client and MyBetsRepository.Factory, then passes them to createRepository. The static
 * create only stores the Providers.
 */
package com.jaldavex.evtavio.data.api

import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import dagger.internal.Factory
import javax.inject.Provider

class MyBetsRepositoryProvider(
    private val myBetsApiClient: Provider<BetsApiRepository>,
    private val cashoutApiClient: Provider<CashoutRemoteDataSource>,
    private val pollingPagingDataSourceProvider: Provider<MyBetsRepository.Factory>,
) : Factory<MyBetsPagingSourceFactory> {
    /**
     * Resolves each Provider anew at every call.
     */
    override fun get(): MyBetsPagingSourceFactory {
        return createRepository(
            myBetsApiClient.get(),
            cashoutApiClient.get(),
            pollingPagingDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            myBetsApiClient: Provider<BetsApiRepository>,
            cashoutApiClient: Provider<CashoutRemoteDataSource>,
            pollingPagingDataSourceProvider: Provider<MyBetsRepository.Factory>,
        ): MyBetsRepositoryProvider = MyBetsRepositoryProvider(
            myBetsApiClient,
            cashoutApiClient,
            pollingPagingDataSourceProvider
        )

        /**
         * Returns a MyBetsPagingSourceFactory; each repository is then built per filter by its
         * createPagingSource.
         */
        fun createRepository(
            myBetsApiClient: BetsApiRepository,
            cashoutApiClient: CashoutRemoteDataSource,
            pollingPagingDataSourceProvider: MyBetsRepository.Factory,
        ): MyBetsPagingSourceFactory = MyBetsPagingSourceFactory(
            myBetsApiClient,
            cashoutApiClient,
            pollingPagingDataSourceProvider
        )
    }
}
