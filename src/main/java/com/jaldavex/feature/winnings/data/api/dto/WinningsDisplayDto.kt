/*
 * Display block for winnings, parsed by Moshi: title, tap_number and sticker are non-null with no
 * defaults, so each must be present.
 */
package com.jaldavex.feature.winnings.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningsDisplayDto(
    @Json(name = "title")
    val title: String,
    @Json(name = "tap_number")
    val tapNumber: Int,
    @Json(name = "sticker")
    val sticker: WinningsStickerDto
)
