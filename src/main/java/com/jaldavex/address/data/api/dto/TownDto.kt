/*
 * Holds a town name and its postal code, both required JSON strings.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TownDto(
    @Json(name = "name") val name: String,
    @Json(name = "zipcode") val zipCode: String
)
