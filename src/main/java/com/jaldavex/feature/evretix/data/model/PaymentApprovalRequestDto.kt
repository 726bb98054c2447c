/*
 * Wraps a single boolean flag sent or read under JSON key "accept".
 */
package com.jaldavex.feature.evretix.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentApprovalRequestDto(
    @Json(name = "accept") val accept: Boolean
)
