/*
 * Pairs a language with its OtaStringValuesDto; both fields are non-null and required in JSON.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtaStringTranslationDto(
    @Json(name = "language")
    val language: String,

    @Json(name = "values")
    val values: OtaStringValuesDto
)
