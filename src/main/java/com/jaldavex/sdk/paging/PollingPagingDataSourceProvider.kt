/*
 * A Dagger-style factory whose get call returns a new PollingPagingDataSource.Factory each time.
 * The companion functions build the provider or the factory directly, without injection.
 */
package com.jaldavex.sdk.paging

import dagger.internal.Factory as Provider

@Suppress("UnstableApiUsage")
class PollingPagingDataSourceProvider : Provider<PollingPagingDataSource.Factory> {
    companion object {
        @JvmStatic
        fun create(): PollingPagingDataSourceProvider = PollingPagingDataSourceProvider()

        fun createFactory(): PollingPagingDataSource.Factory {
            return PollingPagingDataSource.Factory()
        }
    }

    override fun get(): PollingPagingDataSource.Factory {
        return createFactory()
    }
}
