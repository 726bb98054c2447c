/*
 * Holds a refresh response in which selections, combinations and suggested bets are each optional.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshedSelectionDto(
    @Json(name = "selections") val selections: List<SelectionDto>?,
    @Json(name = "combo_selections") val myCombis: List<MyCombiDto>?,
    @Json(name = "suggested_bets") val suggestedBets: List<SelectionDto>?,
)
