/*
 * JSON body whose single required "status" field holds a DocumentRequestStatus.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivationCodeStatusResponseDto(
    @Json(name = "status")
    val status: DocumentRequestStatus
)
