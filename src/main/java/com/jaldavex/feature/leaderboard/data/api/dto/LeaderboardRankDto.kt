/*
 * Describes one leaderboard entry as JSON carries it; the nullable properties are optional keys,
 * and the others must be present and non-null when LeaderboardRankDtoJsonAdapter reads them.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeRewardDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several JSON keys differ from the property names: "rank" feeds position, "is_current_user" feeds
 * isCurrentPlayer and "prize_items" feeds rewards.
 */
@JsonClass(generateAdapter = true)
public data class LeaderboardRankDto(
  @Json(name = "pseudo")
  public val pseudo: String,
  @Json(name = "first_name")
  public val firstName: String?,
  @Json(name = "rank")
  public val position: Long,
  @Json(name = "score")
  public val score: Long,
  @Json(name = "is_current_user")
  public val isCurrentPlayer: Boolean,
  @Json(name = "remaining_ranks")
  public val remainingPositions: Int?,
  @Json(name = "prize_items")
  public val rewards: List<ChallengeRewardDto>?,
)
