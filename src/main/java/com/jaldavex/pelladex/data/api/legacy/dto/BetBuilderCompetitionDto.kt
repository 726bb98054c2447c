/*
 * Moshi model for a competition in the bet builder response; logo_ratio may be missing or null,
 * and the other fields are required.
 */
package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetBuilderCompetitionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "sport") val sport: BetBuilderSportDto,
    @Json(name = "logo_ratio") val logoRatio: Double?,
)
