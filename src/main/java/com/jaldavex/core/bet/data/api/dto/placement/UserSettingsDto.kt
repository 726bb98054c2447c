/*
 * Carries one required string, autoAcceptType, under the JSON key of the same name.
 */
package com.jaldavex.core.bet.data.api.dto.placement

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserSettingsDto(
    @Json(name = "autoAcceptType")
    val autoAcceptType: String,
)
