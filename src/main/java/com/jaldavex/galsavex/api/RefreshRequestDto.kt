package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three lists are optional and default to null, so an empty object still deserializes.
 */
@JsonClass(generateAdapter = true)
data class RefreshRequestDto(
    @Json(name = "pre_live_ids")
    val preLiveIds: List<Long>? = null,
    @Json(name = "live_ids")
    val liveIds: List<Long>? = null,
    @Json(name = "combo_selections")
    val comboSelections: List<ComboSelectionRequestDto>? = null
)
