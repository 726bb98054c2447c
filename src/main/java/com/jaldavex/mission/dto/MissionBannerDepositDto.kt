/*
 * Deposit banner display settings read from JSON; every field is nullable with a null default, so
 * any subset of the five keys parses, including none.
 */
package com.jaldavex.mission.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MissionBannerDepositDto(
    @Json(name = "background_image")
    val backgroundImage: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "should_display")
    val shouldDisplay: Boolean? = null,
    @Json(name = "reward_limit")
    val rewardLimit: Int? = null,
)
