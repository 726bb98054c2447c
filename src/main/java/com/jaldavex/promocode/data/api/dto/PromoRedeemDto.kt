/*
 * Moshi model of a successful redemption, where the amount and its PromoRedeemType are both
 * required and non-null.
 */
package com.jaldavex.promocode.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import promocode.model.PromoRedeemType

@JsonClass(generateAdapter = true)
public data class PromoRedeemDto(
    @Json(name = "amount") public val amount: Double,
    @Json(name = "type") public val type: PromoRedeemType,
)
