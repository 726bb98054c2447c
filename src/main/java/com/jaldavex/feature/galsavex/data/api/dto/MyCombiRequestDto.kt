/*
 * Describes one combination of selections for a match, as sent in a request, with JSON keys that
 * differ from the property names.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCombiRequestDto(
    @Json(name = "match_id") val matchId: String,
    @Json(name = "is_live") val isLive: Boolean,
    @Json(name = "selection_ids") val ids: List<String>,
    @Json(name = "is_from_mycombi") val isFromMyCombiDedicatedPage: Boolean,
)
