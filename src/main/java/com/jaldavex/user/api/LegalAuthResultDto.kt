/*
 * Carries a required isAllowed flag and an optional congratulate flag defaulting to null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalAuthResultDto(
    @Json(name = "shouldCongratulateUser") val shouldCongratulateUser: Boolean? = null,
    @Json(name = "isAllowed") val isAllowed: Boolean,
)
