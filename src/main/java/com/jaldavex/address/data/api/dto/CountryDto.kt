/*
 * Models one country from JSON as a required, non-null code and name.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryDto(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String
)
