/*
 * Holds an object of five nullable fields. The keys eligible_bets, prizes and access fill event,
 * conditionRewards and maxReward, and any key absent from the JSON leaves its property null.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardEditorialConditionsDto(
    @Json(name = "rules")
    val rules: List<String>?,
    @Json(name = "eligible_bets")
    val event: String?,
    @Json(name = "prizes")
    val conditionRewards: List<LeaderboardEditorialConditionsRewardDto>?,
    @Json(name = "access")
    val maxReward: String?,
    @Json(name = "bet_type")
    val betType: String?,
)
