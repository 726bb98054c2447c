/*
 * Request body for JSON that carries a required iban and an optional token defaulting to null.
 */
package com.jaldavex.iban.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRegulationDto(
    @Json(name = "iban") val iban: String,
    @Json(name = "token") val token: String? = null,
)
