/*
 * Groups the stake occurrences suggested for one bet type, read from 'bet_type' and
 * 'stakeOccurrences'.
 */
package com.jaldavex.galsavex.domain.models.suggestedstake

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedStakeJson(
    @Json(name = "bet_type") val betType: String,
    @Json(name = "stakeOccurrences") val content: List<StakeOccurrenceJson>
)
