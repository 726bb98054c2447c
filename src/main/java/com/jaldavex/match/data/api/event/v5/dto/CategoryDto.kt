/*
 * Pairs a required integer id with a required name, both read from JSON keys of the same names.
 */
package com.jaldavex.match.data.api.event.v5.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryDto(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
