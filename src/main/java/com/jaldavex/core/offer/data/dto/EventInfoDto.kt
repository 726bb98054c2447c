/*
 * Holds one event's live-streaming flag, match id and match name, read from snake_case JSON keys.
 */
package com.jaldavex.core.offer.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventInfoDto(
    @Json(name = "has_live_streaming")
    val hasLiveStreaming: Boolean,
    @Json(name = "match_id")
    val matchId: Long,
    @Json(name = "match_name")
    val matchName: String
)
