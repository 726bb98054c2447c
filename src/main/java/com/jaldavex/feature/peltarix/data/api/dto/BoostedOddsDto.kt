/*
 * Moshi data classes that hold boosted-odds JSON in two shapes under one sealed type, so callers
 * can handle both with an exhaustive when. The JSON key names are mapped onto the Kotlin property
 * names.
 */
package com.jaldavex.feature.peltarix.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Both shapes share the selection, match, market and odds fields. "odds" maps to boostedOdds, next
 * to the previous_odds value.
 */
sealed interface BoostedOddsDto {
    /**
     * The generated adapter throws JsonDataException if any non-null field is missing or null.
     * Date fields need a Date adapter registered on the Moshi instance. Only this shape carries
     * max_stake.
     */
    @JsonClass(generateAdapter = true)
    data class MatchDto(
        @Json(name = "selection_id") val selectionId: Long,
        @Json(name = "sport_id") val sportId: String,
        @Json(name = "competition_id") val competitionId: Long,
        @Json(name = "match_id") val matchId: Long,
        @Json(name = "boosted_odds_title") val title: String,
        @Json(name = "market_name") val marketName: String,
        @Json(name = "selection_name") val selectionName: String,
        @Json(name = "match_name") val matchName: String,
        @Json(name = "match_date_utc") val matchDate: Date,
        @Json(name = "previous_odds") val previousOdds: Double,
        @Json(name = "odds") val boostedOdds: Double,
        @Json(name = "is_outright") val isOutright: Boolean,
        @Json(name = "is_live") val isLive: Boolean,
        @Json(name = "max_stake") val maxStake: Double
    ) : BoostedOddsDto

    /**
     * Unlike MatchDto, end_date_utc may be absent or null. This shape adds the logo flag and a
     * country code, but has no max stake.
     */
    @JsonClass(generateAdapter = true)
    data class PopularDto(
        @Json(name = "selection_id") val selectionId: Long,
        @Json(name = "sport_id") val sportId: String,
        @Json(name = "competition_id") val competitionId: Long,
        @Json(name = "match_id") val matchId: Long,
        @Json(name = "boosted_odds_title") val title: String,
        @Json(name = "market_name") val marketName: String,
        @Json(name = "selection_name") val selectionName: String,
        @Json(name = "match_name") val matchName: String,
        @Json(name = "match_date_utc") val matchDate: Date,
        @Json(name = "end_date_utc") val endDate: Date?,
        @Json(name = "previous_odds") val previousOdds: Double,
        @Json(name = "odds") val boostedOdds: Double,
        @Json(name = "is_outright") val isOutright: Boolean,
        @Json(name = "is_live") val isLive: Boolean,
        @Json(name = "display_competition_logo") val displayCompetitionLogo: Boolean,
        @Json(name = "country_code") val countryCode: String
    ) : BoostedOddsDto
}
