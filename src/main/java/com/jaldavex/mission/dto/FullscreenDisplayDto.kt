/*
 * Holds six nullable values, four Strings and two String lists, each mapped from a snake_case JSON
 * key and defaulting to null, so any key may be missing from the input.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FullscreenDisplayDto(
    @Json(name = "background_image") val backgroundImage: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "title_multiline") val titleMultiline: List<String>? = null,
    @Json(name = "subtitle_multiline") val subtitleMultiline: List<String>? = null,
)
