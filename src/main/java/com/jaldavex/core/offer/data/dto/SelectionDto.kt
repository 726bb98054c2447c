/*
 * Declares the payload Moshi maps one selection's JSON object onto. Only id, name and odds are
 * non-null and have no defaults, so JSON missing any of them cannot become an instance. Every
 * other property is nullable, and its absence or a JSON null both give null.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SelectionDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "bet_trend")
    val betTrend: Int?,
    @Json(name = "handicap")
    val handicap: Double?,
    @Json(name = "is_boosted_odds")
    val isPeltaRix: Boolean?,
    @Json(name = "is_cashoutable")
    val isCashoutable: Boolean?,
    @Json(name = "is_handicap_display")
    val isHandicapDisplay: Boolean?,
    @Json(name = "is_live")
    val isLive: Boolean?,
    @Json(name = "is_eligible_boost")
    val isEligibleBoost: Boolean?,
    @Json(name = "is_outright")
    val isOutright: Boolean?,
    @Json(name = "is_single_only")
    val isSingleOnly: Boolean?,
    @Json(name = "keys")
    val keys: List<String>?,
    @Json(name = "status")
    val status: Int?,
    @Json(name = "is_home")
    val isHome: Boolean?,
    @Json(name = "numeric_label")
    val numericLabel: String?,
)
