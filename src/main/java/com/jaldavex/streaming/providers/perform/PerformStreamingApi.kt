/*
 * Declares the launch-info request that Retrofit implements: a GET to a URL supplied per call,
 * sent with a fixed Referer header and an Authorization value the caller builds.
 */
package com.jaldavex.streaming.providers.perform

import annotations.FixedHeaders
import annotations.HeaderValue
import app.annotations.HttpGet
import annotations.RequestUrl
import io.reactivex.Single

interface PerformStreamingApi {
    @HttpGet
    @FixedHeaders("Referer:www.sportsbook.example")
    fun fetchLaunchInfo(
        @RequestUrl url: String,
        @HeaderValue("Authorization") authToken: String)
            : Single<PerformStreamingProviderResponseDto>
}
