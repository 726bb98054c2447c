/*
 * Carries one required boolean, read from and written to the JSON key has_bet_place_goal.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeOfferContextDto(
    @Json(name = "has_bet_place_goal")
    val hasBetPlaceGoal: Boolean,
)
