package com.jaldavex.feature.myteam.data.api.dto

import com.jaldavex.betting.api.GroupMarketDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team of a match: the match itself, its players and the grouped markets offered on them.
 */
@JsonClass(generateAdapter = true)
data class MyTeamDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "sport_id") val sportId: String,
    @Json(name = "competition_id") val competitionId: Long,
    @Json(name = "players") val players: List<MyTeamPlayerDto>,
    @Json(name = "grouped_markets") val groupedMarkets: List<GroupMarketDto>,
)
