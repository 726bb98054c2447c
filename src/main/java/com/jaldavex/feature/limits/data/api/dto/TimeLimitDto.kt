/*
 * Describes a time limit in which only frequency is required; every other field may be null, and
 * the ongoing property is stored under the JSON key ongoing_time.
 */
package com.jaldavex.feature.limits.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import limits.LimitFrequency
import limits.LimitTimeUnit
import limits.LimitUniverse

@JsonClass(generateAdapter = true)
data class TimeLimitDto(
  @Json(name = "frequency") val frequency: LimitFrequency,
  @Json(name = "universe") val universe: LimitUniverse?,
  @Json(name = "time") val time: Int?,
  @Json(name = "unit") val unit: LimitTimeUnit?,
  @Json(name = "ongoing_time") val ongoing: Int?,
  @Json(name = "cooldown") val cooldown: CooldownTimeLimitDto?
)
