/*
 * Moshi model for a pinned competition. id and sportId are required, the other four default to
 * null when absent, and the JSON key competitionDateUtc fills competitionDate.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PinnedCompetitionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "sportId") val sportId: String,
    @Json(name = "label") val label: String? = null,
    @Json(name = "countryCode") val countryCode: String? = null,
    @Json(name = "competitionIds") val competitionIds: List<Long>? = null,
    @Json(name = "competitionDateUtc") val competitionDate: Date? = null,
)
