/*
 * Holds one market type category of a competition, read from JSON with code, name and id all
 * required.
 */
package com.jaldavex.offer.competition.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionMarketTypeCategoryDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: Int,
)
