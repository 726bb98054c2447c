/*
 * Error details for a combination: a non-null integer code and a nullable message, under the keys
 * errorCode and errorMessage.
 */
package com.jaldavex.feature.galsavex.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCombiErrorDto(
    @Json(name = "errorCode")
    val errorCode: Int,
    @Json(name = "errorMessage")
    val errorMessage: String?
)
