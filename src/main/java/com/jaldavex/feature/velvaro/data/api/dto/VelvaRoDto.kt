/*
 * Maps one JSON object to a Kotlin record for Moshi. Each property is bound to its wire key by
 * @Json; most keys are snake_case, but applicationId keeps its camelCase spelling.
 */
package com.jaldavex.feature.velvaro.data.api.dto

import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.LiveDataDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only id is non-null. Every other property is nullable, so an absent key yields null instead of
 * failing the parse. VelvaRoDtoJsonAdapter reads and writes exactly these key names.
 */
@JsonClass(generateAdapter = true)
data class VelvaRoDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "applicationId")
    val applicationId: Int?,
    @Json(name = "bet_count")
    val betCount: Int?,
    @Json(name = "competition_id")
    val competitionId: Long?,
    @Json(name = "competition_name")
    val competitionName: String?,
    @Json(name = "computed_odds")
    val computedOdds: Double?,
    @Json(name = "contestants")
    val contestants: List<ContestantDto>?,
    @Json(name = "is_live")
    val isLive: Boolean?,
    @Json(name = "match_date")
    val matchDate: Date?,
    @Json(name = "match_id")
    val matchId: Long?,
    @Json(name = "match_name")
    val matchName: String?,
    @Json(name = "selections_infos")
    val selectionsInfos: List<VelvaRoSelectionDto>?,
    @Json(name = "sport_id")
    val sportId: String?,
    @Json(name = "live_data")
    val liveData: LiveDataDto?,
)
