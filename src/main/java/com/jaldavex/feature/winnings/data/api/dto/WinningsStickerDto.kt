/*
 * Holds the three sticker URLs read from JSON, all required, with the static_url key filling
 * imageUrl.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsStickerDto(
    @Json(name = "apparition_url") val apparitionUrl: String,
    @Json(name = "loop_url") val loopUrl: String,
    @Json(name = "static_url") val imageUrl: String,
)
