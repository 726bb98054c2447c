/*
 * Carries five limit groups, each nullable: three amount-limit lists, an automatic-withdrawal
 * setting and session time limits; the @Json names are the keys LimitsRequestDtoJsonAdapter uses.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsRequestDto(
    @Json(name = "deposits")
    val deposits: List<AmountLimitRequestDto>?,
    @Json(name = "automatic_withdrawal")
    val automaticWithdrawal: AutomaticWithdrawalRequestDto?,
    @Json(name = "wagers")
    val wagers: List<AmountLimitRequestDto>?,
    @Json(name = "loss")
    val loss: List<AmountLimitRequestDto>?,
    @Json(name = "sessions")
    val sessions: List<TimeLimitRequestDto>?
)
