/*
 * A required uploaded flag and an optional DocumentSubType, each under a JSON key of the same
 * name.
 */
package com.jaldavex.feature.register.data.api.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.register.mapping.DocumentSubType

@JsonClass(generateAdapter = true)
data class DocumentInfoDto(
    @Json(name = "uploaded") val uploaded: Boolean,
    @Json(name = "subtype") val subtype: DocumentSubType?
)
