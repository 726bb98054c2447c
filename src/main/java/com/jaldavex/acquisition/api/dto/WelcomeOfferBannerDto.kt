/*
 * Declares the welcome-offer banner payload: two optional image URLs and three required link
 * strings, each bound to its snake_case JSON key.
 */
package com.jaldavex.acquisition.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeOfferBannerDto(
    @Json(name = "banner_url") val bannerUrl: String?,
    @Json(name = "background_banner_url") val bannerBackgroundUrl: String?,
    @Json(name = "tooltip_url") val tooltipUrl: String,
    @Json(name = "weblink") val weblink: String,
    @Json(name = "applink") val applink: String
)
