/*
 * Carries a required integer error code and its message under the JSON keys errorCode and
 * errorMessage.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshComboSelectionErrorDto(
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "errorMessage")
    val errorMessage: String
)
