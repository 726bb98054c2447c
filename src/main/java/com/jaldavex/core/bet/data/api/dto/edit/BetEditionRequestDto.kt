/*
 * Request body for editing a bet, with a required bet id and unique id and two lists of new
 * selections, either of which may be null. The uniqueId property uses the JSON key
 * requestUniqueId.
 */
package com.jaldavex.core.bet.data.api.dto.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetEditionRequestDto(
    @Json(name = "betId")
    val betId: String,
    @Json(name = "requestUniqueId")
    val uniqueId: String,
    @Json(name = "newSelections")
    val newSelections: List<BetEditionSelectionRequestDto>?,

    @Json(name = "newComboSelections")
    val newComboSelections: List<BetEditionComboSelectionDto>?
)
