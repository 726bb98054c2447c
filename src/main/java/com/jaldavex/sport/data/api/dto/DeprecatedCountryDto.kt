/*
 * Holds a country's code and name plus optional top data, read and written by a Moshi-generated
 * adapter.
 */
package com.jaldavex.sport.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeprecatedCountryDto(
    @Json(name = "code")
    val code: String,

    @Json(name = "name")
    val name: String,

    @Json(name = "top")
    val top: DeprecatedTopDto?
)
