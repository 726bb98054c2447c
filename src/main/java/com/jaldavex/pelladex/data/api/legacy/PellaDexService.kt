package com.jaldavex.pelladex.data.api.legacy

import com.jaldavex.pelladex.data.api.legacy.dto.PellaDexResponseDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.QueryMap
interface PellaDexService {
    /**
     * eventId fills the path segment, and each options entry is sent as a query parameter.
     */
    @GET("pub/v5/events/{eventId}/bet-builder")
    @Headers("isPublic: true", "isCdn: true")
    fun fetchPellaDex(
        @Path("eventId") eventId: Long,
        @QueryMap options: Map<String, String>,
    ): Single<PellaDexResponseDto>
}
