/*
 * One subscription entry: status and type are required, while frequency is optional and uses the
 * JSON key "fequency".
 */
package com.jaldavex.settings.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionRequest(
    @Json(name = "fequency")
    val frequency: String? = null,
    @Json(name = "status")
    val status: String,
    @Json(name = "type")
    val type: String
)
