/*
 * Declares the popular-events call: a GET marked public and CDN through headers, carrying a free
 * query map plus a categoryId parameter, and answered with a single PopularDto.
 */
package com.jaldavex.offer.popular.data

import annotations.Headers
import app.annotations.HttpGet
import annotations.Query
import annotations.QueryMap
import com.jaldavex.offer.popular.data.dto.PopularDto
import io.reactivex.Single

internal interface PopularApi {
    @HttpGet("pub/v5/events/popular")
    @Headers("isPublic: true", "isCdn: true")
    fun getPopular(
        @QueryMap
        options: Map<String, String>,
        @Query(value = "categoryId")
        categoryId: String
    ): Single<PopularDto>
}
