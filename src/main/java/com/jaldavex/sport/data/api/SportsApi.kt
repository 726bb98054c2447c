/*
 * Declares the public GET endpoint for the sports list, passing caller-supplied query parameters
 * and returning one SportsDto.
 */
package com.jaldavex.sport.data.api

import app.annotations.Headers
import app.annotations.HttpGet
import app.annotations.QueryMap
import com.jaldavex.sport.data.api.dto.SportsDto
import io.reactivex.Single

interface SportsApi {

    @HttpGet("pub/v3/sports")
    @Headers("isPublic:true")
    fun getSports(@QueryMap options: Map<String, String>): Single<SportsDto>

}
