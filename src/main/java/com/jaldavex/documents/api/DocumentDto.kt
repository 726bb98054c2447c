/*
 * Moshi model of one document, mapping snake_case JSON names to properties; only lastUpdateDate
 * and refusalReason may be null. Moshi has no built-in Date adapter, so one must be registered to
 * parse the two dates.
 */
package com.jaldavex.documents.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import identity.DocumentType
import java.util.Date

@JsonClass(generateAdapter = true)
data class DocumentDto(
    @Json(name = "original_name")
    val originalName: String,
    @Json(name = "type")
    val type: DocumentType,
    @Json(name = "status")
    val status: DocumentProcessingStatus,
    @Json(name = "upload_date")
    val uploadDate: Date,
    @Json(name = "last_update_date")
    val lastUpdateDate: Date?,
    @Json(name = "refusal_reason")
    val refusalReason: String?
)
