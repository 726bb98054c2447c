/*
 * Holds eight editorial properties of a mission. Every property is nullable and defaults to null,
 * so any subset of the snake_case keys may be missing.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with MissionEditorialConditionsDtoJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class MissionEditorialConditionsDto(
    @Json(name = "events")
    val events: String? = null,
    @Json(name = "eligible_bets")
    val eligibleBets: String? = null,
    @Json(name = "access")
    val access: String? = null,
    @Json(name = "order")
    val order: String? = null,
    @Json(name = "reward")
    val reward: String? = null,
    @Json(name = "rules")
    val rules: List<String>? = null,
    @Json(name = "prizes")
    val prizes: List<MissionPrizeDto>? = null,
    @Json(name = "bet_type")
    val betType: String? = null,
)
