/*
 * Two required strings, type and id, carried to and from JSON under the same keys.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffiliateDto(
    @Json(name = "type") val type: String,
    @Json(name = "id") val id: String
)
