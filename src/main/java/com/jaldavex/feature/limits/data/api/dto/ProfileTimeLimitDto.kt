/*
 * Holds a required frequency and integer time, mapped to the JSON keys frequency and time.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import limits.LimitFrequency

@JsonClass(generateAdapter = true)
data class ProfileTimeLimitDto(
  @Json(name = "frequency") val frequency: LimitFrequency,
  @Json(name = "time") val time: Int
)
