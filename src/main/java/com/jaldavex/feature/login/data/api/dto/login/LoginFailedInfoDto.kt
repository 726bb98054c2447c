/*
 * Explains a failed login: a required reason and re-registration flag, plus an optional
 * reactivation date.
 */
package com.jaldavex.feature.login.data.api.dto.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import enums.LoginFailedReasonDto
import java.util.Date

@JsonClass(generateAdapter = true)
data class LoginFailedInfoDto(
    @Json(name = "reason")
    val reason: LoginFailedReasonDto,
    @Json(name = "can_reregister")
    val canReregister: Boolean,
    @Json(name = "reactivation_date")
    val reactivationDate: Date?,
)
