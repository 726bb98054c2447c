package com.jaldavex.pelladex.data.api.legacy.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds PellaDexGroupMarketDtoJsonAdapter from this class. markets has no
 * default, so an absent key gives null.
 */
@JsonClass(generateAdapter = true)
data class PellaDexGroupMarketDto(
    @Json(name = "id")
    val id: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "markets")
    val markets: List<PellaDexMarketDto>?,
)
