/*
 * Wraps the list of combinations sent in a refresh request under the key combo_selections.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshRequestDto(
    @Json(name = "combo_selections") val myCombis: List<MyCombiRequestDto>,
)
