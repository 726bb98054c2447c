/*
 * JSON request body; selection_id and is_live have no defaults, and match_id defaults to null.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionSelectionRequestDto(
    @Json(name = "selection_id")
    val selectionId: Long,
    @Json(name = "match_id")
    val matchId: Long? = null,
    @Json(name = "is_live")
    val isLive: Boolean,
)
