/*
 * Maps match_id, selection_ids, selections and eligible_missions, with selections stored as
 * eligibilityMarketSelections.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * eligibleMissions has no default, so it is the only key that must appear; the others default to
 * null.
 */
@JsonClass(generateAdapter = true)
data class MissionEligibilitiesDto(
    @Json(name = "match_id")
    val matchId: Long? = null,
    @Json(name = "selection_ids")
    val selectionIds: List<Long>? = null,
    @Json(name = "selections")
    val eligibilityMarketSelections: List<MissionEligibilityMarketSelectionDto>? = null,
    @Json(name = "eligible_missions")
    val eligibleMissions: List<MissionDto>,
)
