package com.jaldavex.evtavio.data.api

import com.jaldavex.feature.cashout.data.api.CashoutApiClient
import com.jaldavex.evtavio.data.api.legacy.EvtaVioApiClient
import dagger.internal.Factory
import javax.inject.Provider

/**
 * Dagger factory for EvtaVioPagingSourceFactory. Dependencies stay as providers and are resolved
 * only when get() runs.
 */
class EvtaVioRepositoryProvider(
    private val evtaVioApiClient: Provider<EvtaVioApiClient>,
    private val cashoutApiClient: Provider<CashoutApiClient>,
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
            evtaVioApiClient: Provider<EvtaVioApiClient>,
            cashoutApiClient: Provider<CashoutApiClient>,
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
            evtaVioApiClient: EvtaVioApiClient,
            cashoutApiClient: CashoutApiClient,
            pollingPagingDataSourceProvider: EvtaVioRepository.Factory,
        ): EvtaVioPagingSourceFactory = EvtaVioPagingSourceFactory(
            evtaVioApiClient,
            cashoutApiClient,
            pollingPagingDataSourceProvider
        )
    }
}
