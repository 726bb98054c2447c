/*
 * A thin wrapper over the Retrofit-built PerformStreamingApi that takes a bare token and sends it
 * as "Bearer <token>" in the Authorization header.
 */
package com.jaldavex.streaming.providers.perform

import io.reactivex.Single
import retrofit2.Retrofit

class PerformStreamingApiClient(retrofit: Retrofit) {
    private val api = retrofit.create(PerformStreamingApi::class.java)

    fun fetchLaunchInfo(url: String, authToken: String): Single<PerformStreamingProviderResponseDto> {
        return api.fetchLaunchInfo(url, "Bearer $authToken")
    }
}
