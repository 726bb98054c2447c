/*
 * Carries an availability flag and a list of suggestion strings, both required and non-null in the
 * JSON.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UsernameAvailableDto(
    @param:Json(name = "is_available") val isAvailable: Boolean,
    @param:Json(name = "suggestions") val suggestions: List<String>
)
