/*
 * Holds one godchild record read from JSON, mapping the register_date key to registerDate.
 */
package com.jaldavex.feature.referral.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import referral.ReferralGodchildStatus

/**
 * All three fields are non-null, so a key that is missing or null makes parsing throw.
 */
@JsonClass(generateAdapter = true)
internal data class ReferralGodchildDto(

    @Json(name = "name")
    val name: String,

    @Json(name = "register_date")
    val registerDate: Long,

    @Json(name = "status")
    val status: ReferralGodchildStatus,
)
