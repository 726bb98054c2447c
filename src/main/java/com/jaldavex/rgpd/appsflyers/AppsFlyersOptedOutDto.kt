/*
 * Moshi payload with the opted-out device IDs and the app ID, stored under snake_case JSON keys.
 */
package com.jaldavex.rgpd.appsflyers

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsFlyersOptedOutDto(@Json(name = "device_ids") val deviceIds: List<String>, @Json(name = "app_id") val appId: String)
