/*
 * Holds one mission display card read from JSON. Every property is optional and defaults to null,
 * and the @Json names map the wire keys, several of which differ from the Kotlin property names.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter defaults to null, a card missing any key still builds, and an empty JSON
 * object gives an all-null card.
 */
@JsonClass(generateAdapter = true)
data class MissionDisplayCardDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "body") val body: String? = null,
    @Json(name = "cta_label") val ctaTitle: String? = null,
    @Json(name = "app_link") val deeplink: String? = null,
    @Json(name = "progress") val progress: Int? = null,
    @Json(name = "quantity") val quantity: Int? = null,
    @Json(name = "pending") val pending: Int? = null,
    @Json(name = "previous") val previous: MissionDisplayCardPreviousDto? = null,
    @Json(name = "ranking") val leaderboardRankings: List<LeaderboardRankingDto>? = null,
    @Json(name = "content_images") val contentImages: MissionDisplayImagesDto? = null,
    @Json(name = "reward") val reward: LeaderboardRewardDto? = null,
    @Json(name = "prize_pool") val prizePool: MissionPrizePoolDto? = null,
    @Json(name = "total_players") val totalPlayers: Int? = null,
    @Json(name = "hook") val prize: ChallengePrizeDto? = null,
)
