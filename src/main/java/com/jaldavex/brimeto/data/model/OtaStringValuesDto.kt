/*
 * Holds six named variants of a text, zero through many plus other; only one is non-null, and the
 * other five may be null.
 */
package com.jaldavex.brimeto.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtaStringValuesDto(
    @Json(name = "one")
    val one: String,

    @Json(name = "other")
    val other: String?,

    @Json(name = "zero")
    val zero: String?,

    @Json(name = "two")
    val two: String?,

    @Json(name = "few")
    val few: String?,

    @Json(name = "many")
    val many: String?
)
