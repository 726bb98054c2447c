/*
 * Holds the welcome-offer payload: a required integer bonus and two optional banners sharing one
 * banner type.
 */
package com.jaldavex.acquisition.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelcomeOfferDto(
    @Json(name = "bonus_value") val bonusAmount: Int,
    @Json(name = "banner_register_step1") val bannerRegisterStep1: WelcomeOfferBannerDto?,
    @Json(name = "banner_top_bet") val bannerTopBet: WelcomeOfferBannerDto?
)
