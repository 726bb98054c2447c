/*
 * Holds four required values, a match id, a live flag, selection ids and a boolean flag, each
 * bound by annotation to a snake_case JSON key.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboSelectionRequestDto(
        @Json(name = "match_id")
        val matchId: Long,
        @Json(name = "is_live")
        val isLive: Boolean,
        @Json(name = "selection_ids")
        val ids: List<Long>,
        @Json(name = "is_from_mycombi")
        val isFromBetbuiler: Boolean
)
