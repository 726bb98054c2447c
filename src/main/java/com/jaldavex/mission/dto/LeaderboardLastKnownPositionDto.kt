/*
 * Holds a position decoded from JSON: both arrow flags and position are required, while
 * expired_time may be null but has no default.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardLastKnownPositionDto(
    @Json(name = "is_up_arrow_visible") val isUpArrowVisible: Boolean,
    @Json(name = "position") val position: Int,
    @Json(name = "is_down_arrow_visible") val isDownArrowVisible: Boolean,
    @Json(name = "expired_time") val expiredTime: Long?,
)
