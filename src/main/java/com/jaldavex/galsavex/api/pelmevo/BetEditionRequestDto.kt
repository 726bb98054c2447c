/*
 * Carries a bet edit request: the bet id and the unique request id are required, and both
 * new-selection lists default to null when left out.
 */
package com.jaldavex.galsavex.api.pelmevo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionRequestDto(
    @Json(name = "betId") val betId: String,
    @Json(name = "requestUniqueId") val uniqueId: String,
    @Json(name = "newSelections") val newSelections: List<BetEditionSelectionRequestDto>? = null,
    @Json(name = "newComboSelections") val newComboSelections: List<BetEditionComboSelectionDto>? = null
)
