/*
 * Holds a legal setting read from JSON with Moshi; every field is nullable and defaults to null,
 * so any key may be absent.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlraDorLegalSettingDto(
    @Json(name = "isEnabled") val isEnabled: Boolean? = null,
    @Json(name = "showPopup") val showPopup: Boolean? = null,
    @Json(name = "alraDorType") val alraDorType: Int? = null,
    @Json(name = "cooldownTime") val cooldownTime: Long? = null,
    @Json(name = "lastLoginDate") val lastLoginDate: String? = null,
)
