/*
 * Request form of a time limit: frequency and time are required, while universe may be null.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import limits.LimitFrequency
import limits.LimitUniverse

@JsonClass(generateAdapter = true)
data class TimeLimitRequestDto(
  @Json(name = "frequency") val frequency: LimitFrequency,
  @Json(name = "universe") val universe: LimitUniverse?,
  @Json(name = "time") val time: Int
)
