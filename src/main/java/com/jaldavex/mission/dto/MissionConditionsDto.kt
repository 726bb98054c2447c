/*
 * Holds mission condition values read from JSON: minimum stake, odds, selection count and deposit,
 * id lists for matches, sports, competitions and market types, three bet flags and an eligible
 * games count. Every property is nullable and defaults to null, so any key may be absent.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("Unused")
data class MissionConditionsDto(
    @Json(name = "min_stake") val minStake: Double? = null,
    @Json(name = "min_odds") val minOdds: Double? = null,
    @Json(name = "minimum_selection_count") val minSelectionsCount: Int? = null,
    @Json(name = "match_ids") val matchIds: List<Long>? = null,
    @Json(name = "sport_ids") val sportIds: List<String>? = null,
    @Json(name = "competition_ids") val competitionIds: List<Long>? = null,
    @Json(name = "market_type_ids") val marketTypeIds: List<String>? = null,
    @Json(name = "bet_has_been_placed") val hasPlacedBet: Boolean? = null,
    @Json(name = "is_live_bet") val isLiveBet: Boolean? = null,
    @Json(name = "is_freebet") val isFreebet: Boolean? = null,
    @Json(name = "minimum_deposit_amount") val minimumDepositAmount: Int? = null,
    @Json(name = "eligible_games_count") val eligibleGamesCount: Int? = null,
)
