/*
 * Holds one profile's limits as read from the "custom_profiles" list: a required index and code,
 * nullable deposits, automatic withdrawal and sessions, and a wagers list whose type admits no
 * null.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileLimitsDto(
    @Json(name = "index")
    val index: Int,
    @Json(name = "code")
    val code: String,
    @Json(name = "deposits")
    val deposits: List<ProfileAmountLimitDto>?,
    @Json(name = "automatic_withdrawal")
    val automaticWithdrawal: AutomaticWithdrawalDto?,
    @Json(name = "sessions")
    val sessions: List<ProfileTimeLimitDto>?,
    @Json(name = "wagers")
    val wagers: List<ProfileAmountLimitDto>
)
