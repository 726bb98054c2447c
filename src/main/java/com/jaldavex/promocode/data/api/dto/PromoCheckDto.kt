/*
 * Moshi model of the eligibility response, holding a non-null reward amount read from the
 * rewardAmount key.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PromoCheckDto(
    @Json(name = "rewardAmount") public val rewardAmount: Double,
)
