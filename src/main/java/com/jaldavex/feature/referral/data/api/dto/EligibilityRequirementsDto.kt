/*
 * Pairs a required list of documents with a required hasDeposited flag read from JSON.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityRequirementsDto(
    @Json(name = "documents") val documents: List<DocumentDto>,
    @Json(name = "hasDeposited") val hasDeposited: Boolean,
)
