/*
 * Holds one mission as decoded from JSON, with @Json mapping each snake_case key to a property;
 * generateAdapter asks Moshi codegen to build its adapter in the same way as the
 * MissionDisplayImagesDto adapter.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.UniverseDto

@JsonClass(generateAdapter = true)
data class MissionDto(
    @Json(name = "identifier") val identifier: String,
    @Json(name = "concrete_mission_identifier") val concreteMissionIdentifier: String?,
    @Json(name = "status") val status: String? = null,
    @Json(name = "claimables") val claimables : List<MissionClaimableDto>? = null,
    @Json(name = "claim_rules") val claimRules: MissionClaimRulesDto? = null,
    @Json(name = "start_date") val startDate: Long? = null,
    @Json(name = "end_date") val endDate: Long? = null,
    @Json(name = "start_delay") val startDelayInS: Long? = null,
    @Json(name = "end_delay") val endDelayInS: Long? = null,
    @Json(name = "display") val display: MissionDisplayDto? = null,
    @Json(name = "children") val children: List<MissionChildDto>? = null,
    @Json(name = "universe") val universe: UniverseDto? = null,
)
