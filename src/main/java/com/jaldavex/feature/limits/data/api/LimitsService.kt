/*
 * Declares the Retrofit endpoints on the path v2/me/limits: a GET that returns the current limits,
 * and two methods annotated with o that send a LimitsRequestDto body. Two of the methods suspend,
 * while the regulation variant returns a Completable.
 */
package com.jaldavex.feature.limits.data.api

import com.jaldavex.feature.limits.data.api.dto.LimitsDto
import com.jaldavex.feature.limits.data.api.dto.LimitsRequestDto
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import app.annotations.o

public interface LimitsService {
    @GET("v2/me/limits")
    public suspend fun getLimits(): LimitsDto

    @o("v2/me/limits")
    public suspend fun postLimits(@Body limitsRequestDto: LimitsRequestDto)

    @Headers("X-BG-REGULATION: on", "isPublic: true")
    @o("v2/me/limits")
    public fun postLimitsWithRegulation(
        @Header("Regulation-Token") regulationToken: String,
        @Header("fingerprint") fingerprint: String,
        @Body limitsRequestDto: LimitsRequestDto
    ): Completable
}
