/*
 * Moshi-mapped bet error body; code is required, userMessage nullable, and maxStake defaults to
 * null when absent.
 */
package com.jaldavex.galsavex.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BetErrorDto(

    @Json(name = "code")
    val code: Int,

    @Json(name = "userMessage")
    val userMessage: String?,

    @Json(name = "maxStake")
    val maxStake: Double? = null
)
