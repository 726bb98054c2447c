/*
 * Hides the Retrofit-built ImgStreamingApi behind a method whose event id must not be null.
 */
package com.jaldavex.streaming.providers.img

import io.reactivex.Single
import retrofit2.Retrofit

class ImgStreamingApiClient(retrofit: Retrofit) {
    /**
     * Built once per client, so every request reuses this proxy.
     */
    private val api = retrofit.create(ImgStreamingApi::class.java)

    fun requestStream(eventId: Int, operatorId: String, authentificationToken: String, timestamp: Long?): Single<ImgStreamingProviderResponseDto> {
        // Named arguments bind each value by name, so the argument order here need not match the
        // interface.
        return api.getStream(
            eventId = eventId,
            authentificationToken = authentificationToken,
            operatorId = operatorId,
            timestamp = timestamp
        )
    }
}
