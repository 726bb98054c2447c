/*
 * Holds selection statuses under "selections" and combo selection statuses under
 * "combo_selections", each defaulting to an empty list when its key is missing.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshDorroTiaDto(
    @Json(name = "selections")
    val selections: List<RefreshDorroTiaStatusDto> = emptyList(),

    @Json(name = "combo_selections")
    val comboSelections: List<RefreshComboSelectionStatusDto> = emptyList()
)
