/*
 * Records acceptance of the terms: acceptance_date maps to validationDate and acceptance_version
 * to version, both nullable and defaulting to null.
 */
package com.jaldavex.feature.personalinformation.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class TermsAndConditionsDto(
    @Json(name = "acceptance_date") val validationDate: Date? = null,
    @Json(name = "acceptance_version") val version: String? = null
)
