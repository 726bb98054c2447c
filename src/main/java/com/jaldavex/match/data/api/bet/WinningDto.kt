/*
 * Holds three required JSON fields for WinningDtoJsonAdapter: a Double amount plus the unit and
 * type strings.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningDto(
  @Json(name = "amount")
  val amount: Double,
  @Json(name = "unit")
  val unit: String,
  @Json(name = "type")
  val type: String,
)
