/*
 * Moshi-generated adapter maps a contestant JSON record; short_name may be null or absent, while
 * the other three fields must be present.
 */
package com.jaldavex.core.contestant.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantDto(
    @Json(name = "id") val id: Long,
    @Json(name = "name") val name: String,
    @Json(name = "short_name") val shortName: String?,
    @Json(name = "display_image") val displayImage: Boolean,
)
