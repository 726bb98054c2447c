/*
 * Pairs optional identity and address document entries, each nullable with no default.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedDocumentsDto(
    @param:Json(name = "identity") val identity: DocumentInfoDto?,
    @param:Json(name = "address") val address: DocumentInfoDto?
)
