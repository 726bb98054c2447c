/*
 * A Dagger-style factory whose get call returns a fresh PollingDataSourceFactory each time. The
 * companion functions build the provider or the factory directly, without an instance.
 */
package com.jaldavex.sdk.paging

import dagger.internal.Factory as Provider

class PagingDataSourceProvider : Provider<PollingDataSource.PollingDataSourceFactory> {
    companion object {
        @JvmStatic
        fun create(): PagingDataSourceProvider = PagingDataSourceProvider()

        fun createFactory(): PollingDataSource.PollingDataSourceFactory {
            return PollingDataSource.PollingDataSourceFactory()
        }
    }

    override fun get(): PollingDataSource.PollingDataSourceFactory {
        return createFactory()
    }
}
