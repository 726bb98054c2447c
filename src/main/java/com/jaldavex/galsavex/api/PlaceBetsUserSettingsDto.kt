/*
 * Holds the single autoAcceptType string, read from and written to its JSON key.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceBetsUserSettingsDto(
    @Json(name = "autoAcceptType") val autoAcceptType: String,
)
