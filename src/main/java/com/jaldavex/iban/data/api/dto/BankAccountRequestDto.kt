/*
 * Request body for JSON that carries only a required iban string.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccountRequestDto(
    @Json(name = "iban") val iban: String,
)
