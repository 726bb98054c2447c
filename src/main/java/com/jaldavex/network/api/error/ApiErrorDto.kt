/*
 * Holds an API error decoded from JSON by a Moshi adapter; type is required, while traceId and
 * detail default to null.
 */
package com.jaldavex.network.api.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiErrorDto(
    @Json(name = "traceId")
    val traceId: String? = null,
    @Json(name = "type")
    val type: String,
    @Json(name = "detail")
    val detail: String? = null
)
