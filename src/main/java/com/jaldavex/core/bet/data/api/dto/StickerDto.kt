package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The wire key "static_url_evtavio" differs from the property name.
 */
@JsonClass(generateAdapter = true)
data class StickerDto(@Json(name = "static_url_evtavio") val url: String)
