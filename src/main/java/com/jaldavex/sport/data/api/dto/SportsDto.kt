/*
 * Wire model for a response carrying the sports list and the pinned competitions; both keys are
 * required.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SportsDto(
    @Json(name = "sports") val sports: List<SportDto>,
    @Json(name = "pinnedSportsCompetitions") val pinnedSportsCompetitions: List<PinnedCompetitionDto>
)
