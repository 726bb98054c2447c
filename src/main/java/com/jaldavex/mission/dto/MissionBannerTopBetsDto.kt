/*
 * Holds the top-bets banner data read from JSON; every property is nullable and defaults to null,
 * so any key may be left out.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionBannerTopBetsDto(
    @Json(name = "background_image_emotional")
    val backgroundImageEmotional: String? = null,
    @Json(name = "should_display")
    val shouldDisplay: Boolean? = null,
    @Json(name = "weblink")
    val weblink: String? = null,
    @Json(name = "applink")
    val applink: String? = null,
    @Json(name = "tooltip_url")
    val tooltipUrl: String? = null,
)
