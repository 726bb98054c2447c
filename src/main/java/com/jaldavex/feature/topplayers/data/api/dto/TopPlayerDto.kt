/*
 * Holds one top-player selection parsed from API JSON: player, match, market, odds and contestant
 * logo ids. Each @Json name maps a snake_case key to the property beside it, so the JSON key
 * "match_id" fills eventId. Only liveData and superSubDuration are nullable. matchDate is a
 * java.util.Date, which Moshi can read only if a Date adapter is registered on the Moshi instance.
 */
package com.jaldavex.feature.topplayers.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated Moshi adapter builds this class without reflection. It throws JsonDataException
 * when any non-nullable property's key is missing or null, because no property has a default.
 */
@JsonClass(generateAdapter = true)
data class TopPlayerDto(
    @Json(name = "sport_id")
    val sportId: String,
    @Json(name = "competition_id")
    val competitionId: Long,
    @Json(name = "match_id")
    val eventId: Long,
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "selection_name")
    val selectionName: String,
    @Json(name = "market_name")
    val marketName: String,
    @Json(name = "match_name")
    val matchName: String,
    @Json(name = "match_date")
    val matchDate: Date,
    @Json(name = "live_data")
    val liveData: LiveDataDto?,
    @Json(name = "odds")
    val odds: Double,
    @Json(name = "status")
    val status: Int,
    @Json(name = "keys")
    val keys: List<String>,
    @Json(name = "is_live")
    val isLive: Boolean,
    @Json(name = "is_outright")
    val isOutright: Boolean,
    @Json(name = "is_cashoutable")
    val isCashoutable: Boolean,
    @Json(name = "is_pelladex_available")
    val isPelladexAvailable: Boolean,
    @Json(name = "player_first_name")
    val playerFirstname: String,
    @Json(name = "player_last_name")
    val playerLastname: String,
    @Json(name = "team_jersey_id")
    val jerseyId: Int,
    @Json(name = "home_contestant_logo_id")
    val homeContestantLogoId: Int,
    @Json(name = "away_contestant_logo_id")
    val awayContestantLogoId: Int,
    @Json(name = "super_sub_duration")
    val superSubDuration: Int?,
)
