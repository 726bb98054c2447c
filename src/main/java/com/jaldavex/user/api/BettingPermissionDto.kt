/*
 * Moshi-mapped model saying whether betting is allowed, with an error code, header and text for
 * refusals; every field is nullable and defaults to null.
 */
package com.jaldavex.user.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BettingPermissionDto(
    @Json(name = "isBettingAllowed")
    val isBettingAllowed: Boolean? = null,
    @Json(name = "betErrorCode")
    val betErrorCode: String? = null,
    @Json(name = "errorHeaderText")
    val errorHeaderText: String? = null,
    @Json(name = "errorText")
    val errorText: String? = null,
)
