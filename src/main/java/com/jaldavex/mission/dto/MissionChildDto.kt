package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import mission.mapping.UniverseDto

/**
 * identifier is non-null with no default, so decoding fails when it is missing or null. The other
 * properties, apart from concreteMissionIdentifier, default to null, so payloads may omit them.
 */
@JsonClass(generateAdapter = true)
data class MissionChildDto(
    @Json(name = "identifier")
    val identifier: String,
    /**
     * string identifier of the concrete mission
     */
    @Json(name = "concrete_mission_identifier")
    val concreteMissionIdentifier: String?,
    /**
     * Status string to return the current status of the mission
     */
    @Json(name = "status")
    val status: String? = null,
    /**
     * array of claimable objects.
     */
    @Json(name = "claimables")
    val claimables: List<MissionClaimableDto>? = null,
    @Json(name = "claim_rules")
    val claimRules: MissionClaimRulesDto? = null,
    /**
     * Start date of the mission as a timestamp
     */
    @Json(name = "start_date")
    val startDate: Long? = null,
    /**
     * End date of the mission as a timestamp
     */
    @Json(name = "end_date")
    val endDate: Long? = null,
    /**
     * Delay in seconds before the mission start
     */
    @Json(name = "start_delay")
    val startDelayInS: Long? = null,
    /**
     * Delay in seconds before the mission end
     */
    @Json(name = "end_delay")
    val endDelayInS: Long? = null,
    @Json(name = "display")
    val display: MissionDisplayDto? = null,
    @Json(name = "universe")
    val universe: UniverseDto? = null,
)
