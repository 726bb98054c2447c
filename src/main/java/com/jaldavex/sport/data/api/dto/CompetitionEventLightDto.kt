/*
 * Minimal event reference with a required id and name, mapped from same-named JSON keys.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionEventLightDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
)
