/*
 * Describes one selection record as Moshi reads and writes it, and ties each Kotlin property to a
 * snake_case JSON key through @Json.
 */
package com.jaldavex.feature.velvaro.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only selectionName, selectionId, marketName and marketId are non-null, so only these four must
 * be present; every other property accepts a missing or null key, and isPeltaRix maps to
 * "is_boosted_odds".
 */
@JsonClass(generateAdapter = true)
data class VelvaRoSelectionDto(
    @Json(name = "is_pelladex_eligible")
    val isPelladexEligible: Boolean?,
    @Json(name = "is_boosted_odds")
    val isPeltaRix: Boolean?,
    @Json(name = "is_cashoutable")
    val isCashoutable: Boolean?,
    @Json(name = "is_eligible_boost")
    val isEligibleBoost: Boolean?,
    @Json(name = "is_handicap_display")
    val isHandicapDisplay: Boolean?,
    @Json(name = "is_outright")
    val isOutright: Boolean?,
    @Json(name = "keys")
    val keys: List<String?>?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "selection_name")
    val selectionName: String,
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "market_name")
    val marketName: String,
    @Json(name = "market_id")
    val marketId: Long,
    @Json(name = "is_live")
    val isLive: Boolean?,
)
