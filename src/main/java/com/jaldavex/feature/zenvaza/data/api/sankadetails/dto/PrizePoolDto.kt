/*
 * Pairs two required RewardDto values, read from the keys guess_reward and super_reward; neither
 * may be null.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrizePoolDto(
  @Json(name = "guess_reward")
  public val guessReward: RewardDto,
  @Json(name = "super_reward")
  public val superReward: RewardDto,
)
