/*
 * Holds a Retrofit provider and builds a StreamingDeliveryClient on demand; create wraps the
 * provider, while provide builds a client from a Retrofit directly.
 */
package com.jaldavex.streaming.api

import factory.Factory
import provider.Provider
import retrofit2.Retrofit

class StreamingDeliveryClientFactory(
    private val kongRetrofit: Provider<Retrofit>,
) : Factory<StreamingDeliveryClient> {

    /**
     * Each call pulls a Retrofit from the provider and builds a new client; nothing is cached
     * here.
     */
    override fun get() = provide(kongRetrofit.get())

    companion object {
        @JvmStatic
        fun create(kongRetrofit: Provider<Retrofit>): StreamingDeliveryClientFactory {
            return StreamingDeliveryClientFactory(kongRetrofit)
        }

        fun provide(kongRetrofit: Retrofit): StreamingDeliveryClient {
            return StreamingDeliveryClient(kongRetrofit)
        }
    }
}
