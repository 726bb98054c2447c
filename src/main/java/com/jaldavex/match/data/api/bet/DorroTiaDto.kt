/*
 * Holds one bet selection as the server sends it. Moshi reads each JSON key named in a @Json
 * annotation into the matching property, and the nested scoreboard, contestant, combo and supersub
 * objects go through their own DTO adapters. Parsing match_date_utc needs a Date adapter
 * registered on the Moshi instance, because Moshi has no built-in Date adapter.
 */
package com.jaldavex.match.data.api.bet

import com.jaldavex.core.contestant.data.dto.ContestantDto
import com.jaldavex.core.scoreboard.data.api.legacy.dto.ScoreboardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter throws JsonDataException when a non-nullable property such as odds,
 * matchLabel, sportId or isBoostedOdd is missing or null in the payload. Nullable properties
 * accept an explicit null.
 */
@JsonClass(generateAdapter = true)
data class DorroTiaDto(
    @Json(name = "id")
    val id: Long,

    @Json(name = "odds")
    val odds: Double,

    @Json(name = "result")
    val result: String?,

    @Json(name = "selection_label")
    val selectionLabel: String?,

    @Json(name = "winning_selection_label")
    val winningSelectionLabel: String?,

    @Json(name = "market_label")
    val marketLabel: String?,

    @Json(name = "market_id")
    val marketId: String?,

    @Json(name = "match_label")
    val matchLabel: String,

    @Json(name = "match_id")
    val matchId: Long,

    @Json(name = "match_status")
    val matchStatus: String,

    @Json(name = "sport_label")
    val sportLabel: String,

    @Json(name = "contestant1")
    val contestant1: String?,

    @Json(name = "contestant2")
    val contestant2: String?,

    @Json(name = "sport_id")
    val sportId: String,

    @Json(name = "competition_label")
    val competitionLabel: String,

    @Json(name = "competition_id")
    val competitionId: Long?,

    @Json(name = "is_mbb_eligible")
    val isMbbEligible: Boolean?,

    @Json(name = "is_boosted_odd")
    val isBoostedOdd: Boolean,

    @Json(name = "scoreboard")
    val scoreboard: ScoreboardDto?,

    @Json(name = "match_date_utc")
    val matchDate: Date?,

    @Json(name = "has_live_streaming")
    val hasLiveStreaming: Boolean?,

    @Json(name = "combo_selection_details")
    val comboSelections: List<ComboSelectionDto>? = null,

    @Json(name = "is_outright")
    val isOutright: Boolean?,

    @Json(name = "contestants")
    val contestants: List<ContestantDto>? = null,

    @Json(name = "supersub")
    val supersub: SuperSubSelectionDto? = null,

    @Json(name = "sport_code")
    val sportCode: String? = null
)
