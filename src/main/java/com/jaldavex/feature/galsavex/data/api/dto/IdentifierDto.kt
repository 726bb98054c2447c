/*
 * Pairs an id string with a live flag, mapped to the JSON keys "id" and "isLive".
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifierDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "isLive")
    val isLive: Boolean
)
