package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required and non-null. The adapter throws if any field is missing or null.
 */
@JsonClass(generateAdapter = true)
data class AddressRequestDto(
    @Json(name = "address_line_1") val addressLine1: String, // first line of the address
    @Json(name = "address_line_2") val addressLine2: String, // second line of the address
    @Json(name = "postal_code") val postalCode: String, // postal code of the address
    @Json(name = "city") val city: String // city of the address
)
