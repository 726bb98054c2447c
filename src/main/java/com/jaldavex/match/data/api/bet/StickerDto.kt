package com.jaldavex.match.data.api.bet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key static_url_evtavio maps to url, which is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class StickerDto(
    @Json(name = "static_url_evtavio") val url: String
)
