/*
 * Holds one IBAN string, sent by Moshi under the "iban" JSON key.
 */
package com.jaldavex.feature.login.data.api.dto.digest

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigestIbanRequestDto(
    @Json(name = "iban") val iban: String
)
