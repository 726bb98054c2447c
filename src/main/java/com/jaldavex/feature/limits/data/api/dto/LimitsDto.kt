/*
 * Maps the root limits payload's JSON names to properties, such as custom_profiles to profiles;
 * every field is nullable, so any category may be absent.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LimitsDto(
    @Json(name = "custom_profiles") val profiles: List<ProfileLimitsDto>?,
    @Json(name = "deposits") val deposits: List<AmountLimitDto>?,
    @Json(name = "wagers") val wagers: List<AmountLimitDto>?,
    @Json(name = "automatic_withdrawal") val automaticWithdrawal: AutomaticWithdrawalDto?,
    @Json(name = "loss") val loss: List<AmountLimitDto>?,
    @Json(name = "sessions") val sessions: List<TimeLimitDto>?
)
