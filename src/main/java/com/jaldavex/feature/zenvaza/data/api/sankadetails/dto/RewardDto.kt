/*
 * Holds one reward as a RewardType and a Double amount, mapped from the JSON keys "type" and
 * "amount".
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.zenvaza.dto.RewardType

@JsonClass(generateAdapter = true)
public data class RewardDto(
  @Json(name = "type") public val type: RewardType,
  @Json(name = "amount") public val amount: Double,
)
