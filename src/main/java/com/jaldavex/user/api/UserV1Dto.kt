/*
 * Carries user profile fields from a JSON object whose keys match the property names. userId and
 * code are non-null numbers, while the other eight fields, including universe, may be null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.user.mapping.Universe

@JsonClass(generateAdapter = true)
data class UserV1Dto(
    @Json(name = "userId")
    val userId: Long,
    @Json(name = "username")
    val username: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "currency")
    val currency: String?,
    @Json(name = "siteCode")
    val siteCode: String?,
    @Json(name = "languageCode")
    val languageCode: String?,
    @Json(name = "countryCode")
    val countryCode: String?,
    @Json(name = "lastLoginDate")
    val lastLoginDate: String?,
    @Json(name = "code")
    val code: Int,
    @Json(name = "universe")
    val universe: Universe?,
)
