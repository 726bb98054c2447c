package com.jaldavex.core.challenge.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every URL is optional; a missing key or JSON null leaves that field null.
 */
@JsonClass(generateAdapter = true)
data class ChallengeImageUrlsDto(
    @Json(name = "small") val smallUrl: String?,
    @Json(name = "medium") val mediumUrl: String?,
    @Json(name = "banner") val bannerUrl: String?,
    @Json(name = "large") val largeUrl: String?,
) {
    /** The image a gift shows in its row. */
    val imageUrl: String? get() = mediumUrl

    /** The larger image opened when a gift is tapped. */
    val explanationImageUrl: String? get() = largeUrl
}
