/*
 * Holds a boost template read from snake_case JSON keys. Only maxBoostAmount has a default (null),
 * so it is the one property that JSON may leave out.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.user.mapping.BoostType

@JsonClass(generateAdapter = true)
data class BoostTemplateDto(
    @Json(name = "min_odds")
    val minOdds: Double,
    @Json(name = "percentages")
    val percentages: List<PercentageTransfoDto>,
    @Json(name = "max_boost_amount")
    val maxBoostAmount: Double? = null,
    @Json(name = "freebet_reward_cap")
    val freebetRewardCap: Double,
    @Json(name = "type")
    val type: BoostType
)
