/*
 * Declares the Retrofit GET call that fetches one event's stream details.
 */
package com.jaldavex.streaming.providers.img

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ImgStreamingApi {

    /**
     * Retrofit leaves out a null timestamp query parameter, but throws if eventId is null, because
     * path values must not be null.
     */
    @GET("streaming/events/{gmtId}/stream")
    fun getStream(
        @Path("gmtId") eventId: Int?,
        @Query("operatorId") operatorId: String,
        @Query("auth") authentificationToken: String,
        @Query("timestamp") timestamp: Long?
    ): Single<ImgStreamingProviderResponseDto>
}
