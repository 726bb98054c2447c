/*
 * Holds seven optional limits, each an Int that defaults to null and is sent under a snake_case
 * JSON key. The three bet keys map to properties whose names use Wager, so their JSON and Kotlin
 * names differ.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestLimitsRequestDto(
    @Json(name = "weekly_deposit_limit") val weeklyDepositLimit: Int? = null,
    @Json(name = "automatic_withdrawal_amount") val automaticWithdrawalAmount: Int? = null,
    @Json(name = "weekly_bet_limit") val weeklyWagerLimit: Int? = null,
    @Json(name = "daily_time_limit") val dailyTimeLimit: Int? = null,
    @Json(name = "monthly_time_limit") val monthlyTimeLimit: Int? = null,
    @Json(name = "daily_bet_limit") val dailyWagerLimit: Int? = null,
    @Json(name = "monthly_bet_limit") val monthlyWagerLimit: Int? = null
)
