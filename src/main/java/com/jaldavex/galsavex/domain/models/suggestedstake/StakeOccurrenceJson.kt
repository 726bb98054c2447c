/*
 * Pairs a stake amount with its occurrence count, read from the JSON keys 'stake' and
 * 'occurrence'.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StakeOccurrenceJson(
    @Json(name = "stake") val stake: Double,
    @Json(name = "occurrence") val occurrence: Int
)
