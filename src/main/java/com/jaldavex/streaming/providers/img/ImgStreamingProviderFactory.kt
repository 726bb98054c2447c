/*
 * Dagger factory that creates a new ImgStreamingProvider on every get. It takes the API client
 * from its provider each time, so whether clients are shared depends on how that provider is
 * scoped. createProvider performs the construction directly.
 */
package com.jaldavex.streaming.providers.img

import dagger.internal.Factory
import javax.inject.Provider

internal class ImgStreamingProviderFactory(
    private val streamingApiClient: Provider<ImgStreamingApiClient>
) : Factory<ImgStreamingProvider> {

    override fun get(): ImgStreamingProvider {
        return createProvider(
            streamingApiClient = streamingApiClient.get()
        )
    }

    companion object {
        @JvmStatic
        fun create(streamingApiClient: Provider<ImgStreamingApiClient>) = ImgStreamingProviderFactory(
            streamingApiClient = streamingApiClient
        )

        fun createProvider(streamingApiClient: ImgStreamingApiClient) = ImgStreamingProvider(
            streamingApiClient
        )
    }
}
