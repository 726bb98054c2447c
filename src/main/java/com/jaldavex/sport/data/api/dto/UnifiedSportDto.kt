/*
 * Wire model for a sport with a required, non-null id, name and position.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedSportDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "position") val position: Int
)
