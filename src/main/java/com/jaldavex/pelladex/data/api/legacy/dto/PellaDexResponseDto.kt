package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are nullable, so a body may carry an event, an error, neither or both.
 */
@JsonClass(generateAdapter = true)
data class PellaDexResponseDto(
    @Json(name = "event") val event: PellaDexEventDto?,
    @Json(name = "error") val error: PellaDexErrorDto?
)
