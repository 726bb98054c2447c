/*
 * Response body for JSON with an optional username and legalAuth result, both defaulting to null.
 */
package com.jaldavex.iban.data.api.dto

import com.jaldavex.user.api.LegalAuthResultDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountRegulationResponseDto(
    @Json(name = "username") val username: String? = null,
    @Json(name = "legalAuth") val legalAuth: LegalAuthResultDto? = null,
)
