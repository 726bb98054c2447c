/*
 * Moshi-parsed player record with a string id; odds may be null or absent, unlike id and name.
 */
package com.jaldavex.core.contestant.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlayerDto(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "odds") val odds: Double?,
)
