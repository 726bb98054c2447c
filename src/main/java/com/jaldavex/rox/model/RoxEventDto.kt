/*
 * Holds one analytics event with its device, user, session, app and consent context. Moshi maps
 * each property to the snake_case JSON key named in its @Json annotation.
 */
package com.jaldavex.rox.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several properties use names that differ from their keys, such as eventId for "uuid" and abTest
 * for "experiences". abTest is the only var, and it defaults to null.
 */
@JsonClass(generateAdapter = true)
data class RoxEventDto(
    @Json(name = "name") val name: String,
    @Json(name = "extras") val extras: Map<String, Any>?,
    @Json(name = "uuid") val eventId: String,
    @Json(name = "device_uuid") val deviceId: String,
    @Json(name = "user_id") val userId: String?,
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "session_uuid") val sessionId: String,
    @Json(name = "session_count") val sessionCount: Int,
    @Json(name = "app") val app: String,
    @Json(name = "app_ver") val appVersion: String,
    @Json(name = "channel") val channel: String,
    @Json(name = "universe") val universe: String,
    @Json(name = "sub_universe") val subUniverse: String,
    @Json(name = "platform") val platform: String,
    @Json(name = "origin") val origin: String?,
    @Json(name = "experiences") var abTest: List<String>? = null,
    @Json(name = "is_anonymous") val isAnonymous: Boolean,
    @Json(name = "user_consents") val userConsents: List<String>
)
