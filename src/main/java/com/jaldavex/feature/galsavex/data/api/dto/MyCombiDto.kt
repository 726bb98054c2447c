/*
 * Holds a match's combination result. match_id is required, while odds, selections and error fall
 * back to null or an empty list when absent.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCombiDto(
    @Json(name = "match_id")
    val matchId: String,
    @Json(name = "odds")
    val odds: Double? = null,
    @Json(name = "selections")
    val selections: List<SelectionDto> = emptyList(),
    @Json(name = "error")
    val error: MyCombiErrorDto? = null
)
