/*
 * Wraps the ufc_widget JSON object, which Moshi needs present to parse.
 */
package com.jaldavex.feature.ufccenter.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImgArenaDto(
    @Json(name = "ufc_widget")
    val ufcWidget: UfcWidgetDto
)
