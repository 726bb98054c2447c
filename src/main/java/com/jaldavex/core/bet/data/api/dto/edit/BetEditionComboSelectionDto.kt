/*
 * Holds one combo entry of a bet edition request: a list of selection ids, one odds value and a
 * match id.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionComboSelectionDto(
    @Json(name = "selectionIds")
    val selectionIds: List<String>,

    @Json(name = "odds")
    val odds: Double,

    @Json(name = "matchId")
    val matchId: Long
)
