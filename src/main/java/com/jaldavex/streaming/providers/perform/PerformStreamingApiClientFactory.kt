/*
 * An injection factory for PerformStreamingApiClient. Each get() call asks the injected source for
 * a Retrofit and wraps it in a new client through createApiClient, so no client is cached here.
 * create() is the static entry point for building the factory itself.
 */
package com.jaldavex.streaming.providers.perform

import inject.InstanceFactory
import javax.inject.Provider as InstanceSource
import retrofit2.Retrofit

class PerformStreamingApiClientFactory(private val retrofit: InstanceSource<Retrofit>)
    : InstanceFactory<PerformStreamingApiClient> {

    override fun get(): PerformStreamingApiClient
            = createApiClient(retrofit.get())

    companion object {
        @JvmStatic
        fun create(retrofit: InstanceSource<Retrofit>): PerformStreamingApiClientFactory
                = PerformStreamingApiClientFactory(retrofit)

        fun createApiClient(retrofit: Retrofit): PerformStreamingApiClient
                = PerformStreamingApiClient(retrofit)
    }
}
