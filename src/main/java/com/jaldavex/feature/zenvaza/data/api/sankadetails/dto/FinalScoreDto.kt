/*
 * Holds two required integers, home and away, read from JSON keys of the same names.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FinalScoreDto(
  @Json(name = "home")
  public val home: Int,
  @Json(name = "away")
  public val away: Int,
)
