/*
 * Dagger factory that builds a new ImgStreamingApiClient on every get. It reads Retrofit from its
 * provider at that moment. createClient does the construction and can be called directly without a
 * provider.
 */
package com.jaldavex.streaming.providers.img

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class ImgStreamingApiClientFactory(
    private val retrofit: Provider<Retrofit>
): Factory<ImgStreamingApiClient> {

    override fun get(): ImgStreamingApiClient {
        return createClient(
            retrofit = retrofit.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(retrofit: Provider<Retrofit>) = ImgStreamingApiClientFactory(retrofit)

        fun createClient(retrofit: Retrofit) = ImgStreamingApiClient(retrofit)
    }
}
