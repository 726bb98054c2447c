/*
 * Holds a poker banner's image URL, an optional tooltip URL and an action deeplink, each mapped to
 * a snake_case JSON key.
 */
package com.jaldavex.inappmessage.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeOfferPokerContentDto(
    @Json(name = "banner_image_url_mobile") val bannerUrl: String,
    @Json(name = "banner_tooltip_url") val bannerTooltipUrl: String?,
    @Json(name = "action_deeplink") val deeplink: String
)
