/*
 * Holds the details of a successful login: a restricted-access flag, an optional previous login
 * date kept as a raw string, tokens and a numeric user id.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.jaldavex.user.api.TokensDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginValidatedInfoDto(
    @Json(name = "is_restricted_access") val isRestrictedAccess: Boolean,
    @Json(name = "previous_login_date") val previousLoginDate: String?,
    @Json(name = "tokens") val tokens: TokensDto,
    @Json(name = "user_id") val userId: Long
)
