/*
 * Holds the rules parsed from a JSON conditions object: minimum stake, guess limits, time range
 * duration, a terms URL, numeric market, competition and match ids, and a string sport_code mapped
 * to sportId; every field is non-null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionsDto(
    @Json(name = "min_stake")
    val minStake: Double,
    @Json(name = "max_guesses")
    val maxGuesses: Int,
    @Json(name = "super_reward_guesses")
    val superRewardGuesses: Int,
    @Json(name = "time_range_duration")
    val timeRangeDuration: Int,
    @Json(name = "market_id")
    val marketId: Long,
    @Json(name = "terms_and_conditions_url")
    val tncUrl: String,
    @Json(name = "sport_code")
    val sportId: String,
    @Json(name = "competition_id")
    val competitionId: Long,
    @Json(name = "match_id")
    val matchId: Long
)
