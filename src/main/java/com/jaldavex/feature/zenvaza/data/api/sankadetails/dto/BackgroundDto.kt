/*
 * Holds the two optional images, base and lights, read from a JSON background object.
 */
package com.jaldavex.feature.zenvaza.data.api.sankadetails.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackgroundDto(
    @Json(name = "base")
    val base: ImageDto?,
    @Json(name = "lights")
    val lights: ImageDto?
)
