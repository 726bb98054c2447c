/*
 * Pairs an integer time with an activation_date; both are non-null, so parsed values are complete.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class CooldownTimeLimitDto(
    @Json(name = "time") val time: Int,
    @Json(name = "activation_date") val activationDate: Date
)
