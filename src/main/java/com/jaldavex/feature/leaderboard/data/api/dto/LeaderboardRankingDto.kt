/*
 * One page of leaderboard entries plus an optional next page number, read from "rankings" and
 * "next_page".
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class LeaderboardRankingDto(
  @Json(name = "rankings")
  public val ranks: List<LeaderboardRankDto>,
  @Json(name = "next_page")
  public val nextPageNumber: Int?,
)
