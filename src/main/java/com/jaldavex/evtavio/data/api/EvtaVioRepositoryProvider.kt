package com.jaldavex.evtavio.data.api

import com.jaldavex.feature.cashout.data.api.CashoutRemoteDataSource
import com.jaldavex.evtavio.data.api.legacy.BetsApiRepository
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for EvtaVioPagingSourceFactory. Dependencies stay as providers and are resolved
 * only when get() runs.
 */
class EvtaVioRepositoryProvider(
    private val evtaVioApiClient: Provider<BetsApiRepository>,
    private val cashoutApiClient: Provider<CashoutRemoteDataSource>,
    private val pollingPagingDataSourceProvider: Provider<EvtaVioRepository.Factory>,
) : Factory<EvtaVioPagingSourceFactory> {
    /**
     * Every call resolves all three providers and builds a new EvtaVioPagingSourceFactory. Nothing
     * is cached here.
     */
    override fun get(): EvtaVioPagingSourceFactory {
        return createRepository(
            evtaVioApiClient.get(),
            cashoutApiClient.get(),
            pollingPagingDataSourceProvider.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(
            evtaVioApiClient: Provider<BetsApiRepository>,
            cashoutApiClient: Provider<CashoutRemoteDataSource>,
            pollingPagingDataSourceProvider: Provider<EvtaVioRepository.Factory>,
        ): EvtaVioRepositoryProvider = EvtaVioRepositoryProvider(
            evtaVioApiClient,
            cashoutApiClient,
            pollingPagingDataSourceProvider
        )

        /**
         * Builds from already-resolved instances. The argument order must match the constructor's.
         */
        fun createRepository(
            evtaVioApiClient: BetsApiRepository,
            cashoutApiClient: CashoutRemoteDataSource,
            pollingPagingDataSourceProvider: EvtaVioRepository.Factory,
        ): EvtaVioPagingSourceFactory = EvtaVioPagingSourceFactory(
            evtaVioApiClient,
            cashoutApiClient,
            pollingPagingDataSourceProvider
        )
    }
}
