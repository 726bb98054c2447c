/*
 * Holds a terms block of three required strings and a required list of rule strings, each keyed by
 * a JSON name.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionTncDto(
    @Json(name = "title") val title: String,
    @Json(name = "tnc_url") val url: String,
    @Json(name = "cta") val ctaTitle: String,
    @Json(name = "rules") val rules: List<String>
)
