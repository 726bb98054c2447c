/*
 * Front and back URLs from the JSON keys recto and verso; only recto is required.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresignedUrlDto(
    @Json(name = "recto") val urlRecto: String,
    @Json(name = "verso") val urlVerso: String?
)
