/*
 * Status of one combo selection: match_id and selections are required, while odds, status and
 * error are optional and default to null.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshComboSelectionStatusDto(
    @Json(name = "match_id")
    val matchId: Long,
    @Json(name = "odds")
    val odds: Double? = null,
    @Json(name = "status")
    val status: Int? = null,
    @Json(name = "selections")
    val selections: List<RefreshDorroTiaStatusDto>,
    @Json(name = "error")
    val error: RefreshComboSelectionErrorDto? = null
)
