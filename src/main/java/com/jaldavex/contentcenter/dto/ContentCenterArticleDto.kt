/*
 * Holds one article record parsed from JSON. Only identifier is required; every other property is
 * nullable and defaults to null when its key is absent. The @Json names map the snake_case keys
 * onto these properties.
 */
package com.jaldavex.contentcenter.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentCenterArticleDto(
    @Json(name = "news_identifier")
    val identifier: String,
    @Json(name = "start_date")
    val startDate: Long? = null,
    @Json(name = "end_date")
    val endDate: Long? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "text")
    val text: String? = null,
    @Json(name = "category")
    val category: String? = null,
    @Json(name = "badge_url")
    val badgeUrl: String? = null,
    @Json(name = "banner_url")
    val bannerUrl: String? = null,
    @Json(name = "banner_type")
    val bannerType: String? = null,
    @Json(name = "link_type")
    val linkType: String? = null,
    @Json(name = "link_text")
    val linkText: String? = null,
    @Json(name = "app_link")
    val linkUrl: String? = null,
)
