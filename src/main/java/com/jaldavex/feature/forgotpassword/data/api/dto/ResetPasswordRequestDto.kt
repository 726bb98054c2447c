/*
 * JSON request body that carries the new password under the "password" key.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordRequestDto(
    @Json(name = "password")
    val password: String
)
