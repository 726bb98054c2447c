/*
 * Maps the JSON keys won_amount and number_of_winners onto winnings and winnerCount, both required
 * integers.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RewardDetailsDto(
  @Json(name = "won_amount")
  public val winnings: Int,
  @Json(name = "number_of_winners")
  public val winnerCount: Int,
)
