/*
 * Pairs a sticker with a title. Both fields are non-null, so the JSON must supply each of them.
 */
package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetDisplayDto(
    @Json(name = "sticker")
    val sticker: StickerDto,
    @Json(name = "title")
    val title: String,
)
