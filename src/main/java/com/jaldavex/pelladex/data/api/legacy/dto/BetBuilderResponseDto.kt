/*
 * Wraps a reply that may carry an event, an error, both or neither, each nullable.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderResponseDto(
    @Json(name = "event") val event: BetBuilderEventDto?,
    @Json(name = "error") val error: BetBuilderErrorDto?
)
