/*
 * Pairs a selection count with a percentage, both required, with the count read from
 * number_of_selections.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PercentageTransfoDto(
    @Json(name = "number_of_selections")
    val numberOfSelection: Int,
    @Json(name = "percentage")
    val percentage: Double,
)
