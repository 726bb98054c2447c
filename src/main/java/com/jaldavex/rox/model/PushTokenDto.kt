/*
 * Holds the nine string fields of a push-token record, all non-null, and ties each Kotlin property
 * to its JSON key, so deviceId travels as device_uuid and applicationId as bundle_id.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class PushTokenDto(
    @Json(name = "token") val token: String,
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "hardware_id") val hardwareId: String,
    @Json(name = "user_id") val userId: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "app") val app: String,
    @Json(name = "language") val language: String,
    @Json(name = "bundle_id") val applicationId: String,
)
