/*
 * Holds a previous entry's optional title, read from the JSON key title.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionDisplayCardPreviousDto(
    @Json(name = "title") val title: String? = null,
)
