/*
 * Retrofit declaration of the public CDN bet builder endpoint: eventId fills the path, options
 * become query parameters, and the body is decoded into a BetBuilderResponseDto.
 */
package com.jaldavex.pelladex.data.api.legacy

import com.jaldavex.pelladex.data.api.legacy.dto.BetBuilderResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap
interface BetBuilderService {
    @GET("pub/v5/events/{eventId}/bet-builder")
    @Headers("isPublic: true", "isCdn: true")
    fun fetchBetBuilder(
        @Path("eventId") eventId: Long,
        @QueryMap options: Map<String, String>,
    ): Single<BetBuilderResponseDto>
}
