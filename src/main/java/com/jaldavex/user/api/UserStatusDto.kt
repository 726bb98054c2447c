/*
 * Holds user status flags read from JSON: seven required booleans, plus an optional remaining
 * time, an optional reactivation flag and an optional list of validation requirement strings. Each
 * @Json name gives the snake_case key that UserStatusDtoJsonAdapter matches.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserStatusDto(
    @Json(name = "has_to_set_bank_account")
    val hasToSetBankAccount: Boolean,
    @Json(name = "has_to_set_limits")
    val hasToSetLimits: Boolean,
    @Json(name = "has_already_deposited")
    val hasAlreadyDeposited: Boolean,
    @Json(name = "can_deposit")
    val canDeposit: Boolean,
    @Json(name = "can_place_bet")
    val canPlaceBet: Boolean,
    @Json(name = "can_withdraw")
    val canWithdraw: Boolean,
    @Json(name = "are_all_games_available")
    val areAllGamesAvailable: Boolean,
    @Json(name = "remaining_time")
    val remainingTime: Int?,
    @Json(name = "can_reactivate")
    val canReactivate: Boolean?,
    @Json(name = "account_validation_requirements")
    val accountValidationRequirements: List<String>?,
)
