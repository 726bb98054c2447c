/*
 * Moshi model of the bet settings payload, mapping snake_case JSON keys onto Kotlin names. Some
 * names differ: combined_bet_maximum_odds fills maximumOddsLimit, and cancel_bet_delay_ms, in
 * milliseconds, fills betCancellationDelay. Each options entry is a RegulatorOptionDto whose
 * subtype is chosen by its type field.
 */
package com.jaldavex.user.api

import app.user.mapping.AutoAcceptReOfferValue
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter fails on a missing or null value for any non-null field without a default;
 * the nullable fields defaulting to null may be absent.
 */
@JsonClass(generateAdapter = true)
data class ZalriTixDto(
    @Json(name = "minimum_odds_limit")
    val minimumOddsLimit: Double,
    @Json(name = "combined_bet_maximum_odds")
    val maximumOddsLimit: Double,
    @Json(name = "minimum_stake_amount")
    val minimumStakeAmount: Double? = null,
    @Json(name = "maximum_number_of_selections")
    val maximumNumberOfSelection: Int,
    @Json(name = "boost_template")
    val boostTemplate: BoostTemplateDto,
    @Json(name = "is_freebet_enabled")
    val isFreebetEnabled: Boolean,
    @Json(name = "freebet_mode")
    val freebetMode: String,
    @Json(name = "maximum_potential_winnings_limit")
    val maximumWinningsLimit: Double? = null,
    @Json(name = "tax_on_stake_rate")
    val taxOnStakeRate: Double? = null,
    @Json(name = "tax_on_winnings_rate")
    val taxOnWinningsRate: Double? = null,
    @Json(name = "tax_on_winnings_threshold")
    val taxOnWinningsThreshold: Double? = null,
    @Json(name = "minimum_odds_per_added_selection")
    val minimumOddsPerSelection: Double? = null,
    @Json(name = "cancel_bet_delay_ms")
    val betCancellationDelay: Long? = null,
    @Json(name = "freebet_minimum_odds")
    val minimumFreebetOdds: Double? = null,
    @Json(name = "cashout_confirmation")
    val cashoutConfirmation: Boolean? = null,
    @Json(name = "options")
    val options: List<RegulatorOptionDto>? = null,
    @Json(name = "auto_accept_reoffer")
    val autoAcceptReOffer: AutoAcceptReOfferValue? = null
)
