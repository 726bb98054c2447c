/*
 * Describes a shared bet: its match, competition, contestants and chosen selections, with the JSON
 * key named for each field.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * sportId, sportCode and odds may be null, and odds defaults to null. matchDate needs a Date
 * adapter registered with Moshi.
 */
@JsonClass(generateAdapter = true)
data class SharedBetDto(
    @Json(name = "sport_id")
    val sportId: String?,
    @Json(name = "sport_code")
    val sportCode: String?,
    @Json(name = "competition_id")
    val competitionId: Long,
    @Json(name = "competition_name")
    val competitionName: String,
    @Json(name = "match_name")
    val matchName: String,
    @Json(name = "match_id")
    val matchId: Long,
    @Json(name = "match_date_utc")
    val matchDate: Date,
    @Json(name = "is_live")
    val isLive: Boolean,
    @Json(name = "contestants")
    val contestants: List<ContestantDto>,
    @Json(name = "selections")
    val selections: List<SelectionDto>,
    @Json(name = "odds")
    val odds: Double? = null,
)
