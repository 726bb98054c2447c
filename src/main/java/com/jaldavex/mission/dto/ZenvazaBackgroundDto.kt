/*
 * Pairs two optional image sets, base and lights; either may be null or absent in JSON.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZenvazaBackgroundDto(
    @Json(name = "base") val base: MissionDisplayImagesDto?,
    @Json(name = "lights") val lights: MissionDisplayImagesDto?
)
