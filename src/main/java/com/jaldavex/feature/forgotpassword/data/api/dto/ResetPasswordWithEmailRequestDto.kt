/*
 * JSON request body that carries a single email address under the "email" key.
 */
package com.jaldavex.feature.forgotpassword.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordWithEmailRequestDto(
    @Json(name = "email")
    val email: String
)
