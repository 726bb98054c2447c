/*
 * Holds five nullable strings read from the keys large, medium, small, x-small and banner; x-small
 * maps to xsmall, and every property defaults to null.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayImagesDto(
  @Json(name = "large") val large: String? = null,
  @Json(name = "medium") val medium: String? = null,
  @Json(name = "small") val small: String? = null,
  @Json(name = "x-small") val xsmall: String? = null,
  @Json(name = "banner") val banner: String? = null,
)
