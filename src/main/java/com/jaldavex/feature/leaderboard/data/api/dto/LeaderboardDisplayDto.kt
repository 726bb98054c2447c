/*
 * Holds one decoded JSON object made of four nested objects, none nullable, each bound to the key
 * in its @Json annotation; the key images_v2 fills image.
 */
package com.jaldavex.feature.leaderboard.data.api.dto

import com.jaldavex.core.challenge.data.dto.ChallengeImageUrlsDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaderboardDisplayDto(
    @Json(name = "images_v2")
    val image: ChallengeImageUrlsDto,

    @Json(name = "card")
    val card: LeaderboardCardDto,

    @Json(name = "editorial_conditions")
    val editorialConditions: LeaderboardEditorialConditionsDto,

    @Json(name = "conditions")
    val conditions: LeaderboardConditionsDto
)
