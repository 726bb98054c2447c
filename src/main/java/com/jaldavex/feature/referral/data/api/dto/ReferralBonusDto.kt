package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The bonus a sponsor gets for a referral. */
@JsonClass(generateAdapter = true)
data class ReferralBonusDto(
    @Json(name = "bonus_value")
    val bonus: Int,
)
