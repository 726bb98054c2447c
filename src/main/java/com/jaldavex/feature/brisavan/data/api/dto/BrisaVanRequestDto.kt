/*
 * Request body holding the chosen selections, serialized under the JSON key selection_identifiers.
 */
package com.jaldavex.feature.brisavan.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrisaVanRequestDto(
    @Json(name = "selection_identifiers")
    val selections: List<BrisaVanSelectionDto>
)
