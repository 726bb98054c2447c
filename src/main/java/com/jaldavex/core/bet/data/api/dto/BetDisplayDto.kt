/*
 * Moshi model for bet display data, with a required sticker and a required title.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetDisplayDto(
   @Json(name = "sticker") val sticker: StickerDto,
   @Json(name = "title") val title: String
)
