/*
 * Models one currency from JSON as a single required label.
 */
package com.jaldavex.address.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyDto(
    @Json(name = "label")
    val label: String
)
