package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, so a missing or null id or is_live fails parsing.
 */
@JsonClass(generateAdapter = true)
/**
 * Represents the eligibility information of a missionEligibilityMarketSelectionDto
 *
 * @property id The unique identifier for the missionEligibilityMarketSelectionDto. */
data class MissionEligibilityMarketSelectionDto(
    @Json(name = "id") val id: Long,
    @Json(name = "is_live") val isLive: Boolean,
)
