/*
 * Moshi model for an error payload: errorCode is required, while errorTitle and errorMessage may
 * be null.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderErrorDto(
    @Json(name = "errorCode") val code: Int,
    @Json(name = "errorTitle") val title: String?,
    @Json(name = "errorMessage") val message: String?
)
