/*
 * Pairs a numeric id with a live flag; both camelCase keys are required.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentifierDto(
        @Json(name = "id")
        val id: Long,
        @Json(name = "isLive")
        val isLive: Boolean
)
