package com.jaldavex.feature.myteam.data.api.dto

import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * One player of a team, with the match he plays in. live_data may be absent.
 */
@JsonClass(generateAdapter = true)
data class MyTeamPlayerDto(
    @Json(name = "id") val id: Long,
    @Json(name = "sport_id") val sportId: String,
    @Json(name = "competition_id") val competitionId: Long,
    @Json(name = "match_id") val eventId: Long,
    @Json(name = "match_name") val matchName: String,
    @Json(name = "match_date") val matchDate: Date,
    @Json(name = "live_data") val liveData: LiveDataDto?,
    @Json(name = "keys") val keys: List<String>,
    @Json(name = "player_first_name") val playerFirstname: String,
    @Json(name = "player_last_name") val playerLastname: String,
    @Json(name = "team_jersey_id") val jerseyId: Int,
    @Json(name = "home_contestant_logo_id") val homeContestantLogoId: Int,
    @Json(name = "away_contestant_logo_id") val awayContestantLogoId: Int,
)
