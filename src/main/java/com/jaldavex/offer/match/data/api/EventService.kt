/*
 * Declares the Retrofit endpoint that loads one event by id as a single-emission RxJava result,
 * with caller-built query parameters and two fixed headers, isPublic and isCdn.
 */
package com.jaldavex.offer.match.data.api

import com.jaldavex.match.data.api.event.v5.dto.EventDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap
interface EventService {

    @GET("pub/v6/events/{eventId}")
    @Headers(
        "isPublic: true",
        "isCdn: true"
    )
    /**
     * Each entry in options is appended to the request as a query parameter.
     */
    fun fetchEvent(
        @Path("eventId") eventId: Long,
        @QueryMap options: Map<String, String>
    ): Single<EventDto>

}
