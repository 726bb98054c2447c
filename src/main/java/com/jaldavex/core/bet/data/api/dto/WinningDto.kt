/*
 * Holds one winning entry as a numeric amount with a unit string and a type string, all three
 * required in JSON.
 */
package com.jaldavex.core.bet.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WinningDto(
    @Json(name = "amount") val amount: Double,
    @Json(name = "unit") val unit: String,
    @Json(name = "type") val type: String
)
