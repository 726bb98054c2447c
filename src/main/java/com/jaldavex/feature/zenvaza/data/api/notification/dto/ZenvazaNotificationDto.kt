/*
 * Moshi-mapped notification payload whose property names differ from its JSON keys; for example,
 * player_name fills goalScorer and bet_id fills betIdentifier.
 */
package com.jaldavex.feature.zenvaza.data.api.notification.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.dorvelix.Sport

@JsonClass(generateAdapter = true)
data class ZenvazaNotificationDto(
    @Json(name = "zenvaza_challenge_id")
    val challengeIdentifier: String,
    @Json(name = "bet_id")
    val betIdentifier: String,
    @Json(name = "player_name")
    val goalScorer: String,
    @Json(name = "sport")
    val sport: Sport,
    @Json(name = "has_opted_in")
    val hasOptedIn: Boolean,
)
