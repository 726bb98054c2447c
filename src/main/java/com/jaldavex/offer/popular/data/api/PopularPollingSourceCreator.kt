/*
 * Builds PopularPollingSource instances from injected providers. Each createSource call pulls a
 * data source and a poller factory from them and passes the caller's category lambda through
 * unchanged.
 */
package com.jaldavex.offer.popular.data.api

import com.jaldavex.offer.popular.data.CdnPopularDataSource
import com.jaldavex.sdk.polling.PollerFactory
import javax.inject.Provider

class PopularPollingSourceCreator(
    private val betsApiClient: Provider<CdnPopularDataSource>,
    private val pollingProvider: Provider<PollerFactory>
) {

    /**
     * get() is called on both providers on every call, so whether sources share dependencies
     * depends on how those providers are scoped.
     */
    fun createSource(categoryId: () -> String): PopularPollingSource {
        return newInstance(
            betsApiClient = betsApiClient.get(),
            pollingProvider = pollingProvider.get(),
            categoryId = categoryId
        )
    }

    companion object {
        @JvmStatic
        fun create(
            betsApiClient: Provider<CdnPopularDataSource>,
            pollingProvider: Provider<PollerFactory>
        ): PopularPollingSourceCreator = PopularPollingSourceCreator(betsApiClient, pollingProvider)

        /**
         * Builds a source directly from already-resolved dependencies, without going through any
         * provider.
         */
        fun newInstance(
            betsApiClient: CdnPopularDataSource,
            pollingProvider: PollerFactory,
            categoryId: () -> String
        ): PopularPollingSource = PopularPollingSource(betsApiClient, pollingProvider, categoryId)
    }
}
