/*
 * Holds a required width and height as Floats, with no defaults for either.
 */
package com.jaldavex.streaming.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingRatioDto(
    @Json(name = "width") val width: Float,
    @Json(name = "height") val height: Float
)
