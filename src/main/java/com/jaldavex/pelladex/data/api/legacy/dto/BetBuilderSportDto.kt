/*
 * Models a sport with a required string id and a required name.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderSportDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String
)
