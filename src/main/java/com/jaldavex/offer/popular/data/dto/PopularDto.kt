/*
 * Holds the popular-content payload as five nullable lists, each mapped from a snake_case JSON
 * key, so a missing or null key leaves that list null.
 */
package com.jaldavex.offer.popular.data.dto

import com.jaldavex.feature.peltarix.data.api.dto.BoostedOddsDto
import com.jaldavex.feature.velvaro.data.api.dto.VelvaRoDto
import com.jaldavex.feature.topplayers.data.api.dto.TopPlayerDto
import com.jaldavex.match.data.api.event.v5.dto.EventDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PopularDto(
    @Json(name = "events")
    val events: List<EventDto>?,
    @Json(name = "top_my_combi")
    val velvaRo: List<VelvaRoDto>?,
    @Json(name = "boosted_odds")
    val boostedOdds: List<BoostedOddsDto.PopularDto>?,
    @Json(name = "top_players")
    val topPlayers: List<TopPlayerDto>?,
    @Json(name = "my_teams")
    val myTeams: List<MyTeamCardDto>?
)
