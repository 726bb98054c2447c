/*
 * Pairs a version string with its OtaStringDto items, and Moshi generates its JSON adapter.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtaVersionDto(
    @Json(name = "version")
    val version: String,
    @Json(name = "items")
    val items: List<OtaStringDto>
)
