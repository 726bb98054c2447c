/*
 * Holds a list of godchildren with their count limit, current count and an optional next_page
 * string.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only nextPage may be absent or null; any other missing or null key makes the adapter throw.
 */
@JsonClass(generateAdapter = true)
internal data class ReferralGodchildrenDto(

    @Json(name = "godchildren")
    val godchildren: List<ReferralGodchildDto>,

    @Json(name = "godchild_count_limit")
    val godchildCountLimit: Int,

    @Json(name = "current_godchild_count")
    val currentGodchildCount: Int,

    @Json(name = "next_page")
    val nextPage: String?,
)
