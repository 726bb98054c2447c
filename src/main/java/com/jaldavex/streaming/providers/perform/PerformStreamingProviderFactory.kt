/*
 * An injection factory for PerformStreamingProvider. get() fetches a client from the injected
 * source and wraps it in a new provider through createProvider. The @JvmStatic create() builds the
 * factory itself and can be called from Java without naming the companion.
 */
package com.jaldavex.streaming.providers.perform

import inject.InstanceFactory
import javax.inject.Provider as InstanceSource

class PerformStreamingProviderFactory(private val performStreamingApiClient: InstanceSource<PerformStreamingApiClient>)
    : InstanceFactory<PerformStreamingProvider> {

    override fun get(): PerformStreamingProvider
            = createProvider(performStreamingApiClient.get())

    companion object {
        @JvmStatic
        fun create(performStreamingApiClient: InstanceSource<PerformStreamingApiClient>)
                : PerformStreamingProviderFactory
                = PerformStreamingProviderFactory(performStreamingApiClient)

        fun createProvider(performStreamingApiClient: PerformStreamingApiClient)
                : PerformStreamingProvider
                = PerformStreamingProvider(performStreamingApiClient)
    }
}
