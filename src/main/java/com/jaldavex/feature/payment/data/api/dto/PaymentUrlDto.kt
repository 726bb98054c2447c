/*
 * Holds the payment URL response; url is null when the key is absent.
 */
package com.jaldavex.feature.payment.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentUrlDto(
    @Json(name = "url")
    val url: String? = null
)
