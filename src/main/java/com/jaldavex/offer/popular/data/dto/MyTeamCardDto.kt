/*
 * Models one my-teams card from JSON, holding only its required numeric id.
 */
package com.jaldavex.offer.popular.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MyTeamCardDto(
    @Json(name = "id") val id: Long
)
