/*
 * Optional title and body strings, each defaulting to null when its JSON key is absent.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Suppress("Unused")
data class MissionDisplayBetSlipDto(
    @Json(name = "title") val title: String? = null,
    @Json(name = "body") val body: String? = null
)
