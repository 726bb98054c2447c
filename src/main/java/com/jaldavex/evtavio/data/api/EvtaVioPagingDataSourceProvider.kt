package com.jaldavex.evtavio.data.api

import com.jaldavex.core.paging.legacy.PagingPresenter
import com.jaldavex.sdk.paging.PollingDataSource
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for EvtaVioRepository.Factory. Two parameters share the type
 * PollingDataSource.PollingDataSourceFactory, one for bets and one for cashout, so swapping them still compiles.
 */
class EvtaVioPagingDataSourceProvider(
    private val pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
    private val pollingBetDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
    private val evtaVioScoreboardDataSourceProvider: Provider<EvtaVioScoreboardRouter>,
    private val pollingCashoutDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
) : Factory<EvtaVioRepository.Factory> {
    /**
     * Every call resolves the four providers and returns a new EvtaVioRepository.Factory. The bet
     * and cashout polling factories are passed in that order.
     */
    override fun get(): EvtaVioRepository.Factory {
        return createRepository(
            pagingDataSourceProvider.get(),
            pollingBetDataSourceProvider.get(),
            evtaVioScoreboardDataSourceProvider.get(),
            pollingCashoutDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            pagingDataSourceProvider: Provider<PagingPresenter.Factory>,
            pollingBetDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>,
            evtaVioScoreboardDataSourceProvider: Provider<EvtaVioScoreboardRouter>,
            pollingCashoutDataSourceProvider: Provider<PollingDataSource.PollingDataSourceFactory>
        ): EvtaVioPagingDataSourceProvider = EvtaVioPagingDataSourceProvider(
            pagingDataSourceProvider,
            pollingBetDataSourceProvider,
            evtaVioScoreboardDataSourceProvider,
            pollingCashoutDataSourceProvider
        )

        /**
         * The positional order must match EvtaVioRepository.Factory. The two
         * PollingDataSource.PollingDataSourceFactory arguments cannot be told apart by type.
         */
        fun createRepository(
            pagingDataSourceProvider: PagingPresenter.Factory,
            pollingBetDataSourceProvider: PollingDataSource.PollingDataSourceFactory,
            evtaVioScoreboardDataSourceProvider: EvtaVioScoreboardRouter,
            pollingCashoutDataSourceProvider: PollingDataSource.PollingDataSourceFactory
        ): EvtaVioRepository.Factory = EvtaVioRepository.Factory(
            pagingDataSourceProvider,
            pollingBetDataSourceProvider,
            evtaVioScoreboardDataSourceProvider,
            pollingCashoutDataSourceProvider
        )
    }
}
