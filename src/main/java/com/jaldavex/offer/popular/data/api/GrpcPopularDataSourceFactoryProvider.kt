/*
 * Adapts GrpcPopularDataSourceFactory to the GrpcPopularDataSource.Factory interface by forwarding
 * create to createSource, and offers the adapter as a provider.
 */
package com.jaldavex.offer.popular.data.api

import inject.Provider
import provider.InstanceFactory

class GrpcPopularDataSourceFactoryProvider(
    private val delegateFactory: GrpcPopularDataSourceFactory
) : GrpcPopularDataSource.Factory {

    override fun create(userId: () -> String): GrpcPopularDataSource {
        return delegateFactory.createSource(userId)
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: GrpcPopularDataSourceFactory): Provider<GrpcPopularDataSource.Factory> {
            // The adapter is built once here and then wrapped as a provider.
            return InstanceFactory.create(
                GrpcPopularDataSourceFactoryProvider(
                    delegateFactory
                )
            )
        }
    }
}
