/*
 * Moshi DTO for an address, mapping snake_case JSON keys to properties; every field is nullable
 * and defaults to null, and generateAdapter requests a generated adapter.
 */
package com.jaldavex.core.address.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressDto(
    @Json(name = "address_line_1")
    val addressLine1: String? = null,
    @Json(name = "address_line_2")
    val addressLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "country_code")
    val countryCode: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null
)
